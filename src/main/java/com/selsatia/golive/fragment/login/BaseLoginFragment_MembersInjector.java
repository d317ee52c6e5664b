/*
 * Dagger members injector for BaseLoginFragment, filling the DaggerFragment injector first and
 * then the push topics use case. The static injectGetFcmTopicsUseCase is public so injectors of
 * subclasses can reuse it to set the base field.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  /**
   * Holds providers rather than instances; get() is called on each at every injectMembers call.
   */
  public BaseLoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
  }

  public static MembersInjector<BaseLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider) {
    return new BaseLoginFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    // Base class fields are injected before this class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
  }

  public static void injectGetFcmTopicsUseCase(BaseLoginFragment instance,
      GetFcmTopicsUseCase getFcmTopicsUseCase) {
    // Writes the package-private field directly, so the injector must live in the same package as
    // BaseLoginFragment.
    instance.getFcmTopicsUseCase = getFcmTopicsUseCase;
  }
}
