/*
 * Fills IspLoginFragment's @Inject fields from Dagger providers, in hierarchy order: first the
 * DaggerFragment androidInjector, then BaseLoginFragment's FCM-topics use case, then the
 * fragment's ISP authorization use case. Each provider is asked once per injected instance, and
 * injectIspUseCase writes the package-private field directly from within the same package.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginIsp;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IspLoginFragment_MembersInjector implements MembersInjector<IspLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  /**
   * The use case is typed by LoginIsp, so the provider must supply the authorization use case
   * bound for that request type.
   */
  private final Provider<BaseAuthorizationUseCase<LoginIsp>> ispUseCaseProvider;

  public IspLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<BaseAuthorizationUseCase<LoginIsp>> ispUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.ispUseCaseProvider = ispUseCaseProvider;
  }

  public static MembersInjector<IspLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<BaseAuthorizationUseCase<LoginIsp>> ispUseCaseProvider) {
    return new IspLoginFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider, ispUseCaseProvider);
  }

  @Override
  public void injectMembers(IspLoginFragment instance) {
    // The base-class fields are set before the fragment's own field, matching the order in which
    // the classes are constructed.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectIspUseCase(instance, ispUseCaseProvider.get());
  }

  public static void injectIspUseCase(IspLoginFragment instance,
      BaseAuthorizationUseCase<LoginIsp> ispUseCase) {
    instance.ispUseCase = ispUseCase;
  }
}
