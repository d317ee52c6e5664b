/*
 * Fills LoginOptionsFragment's injected fields from three providers, calling each provider's get
 * once per injectMembers call. The inherited members are written first, through the DaggerFragment
 * and BaseLoginFragment injectors, and the fragment's own refreshTokenUseCase last.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.RefreshTokenUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginOptionsFragment_MembersInjector implements MembersInjector<LoginOptionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public LoginOptionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  /**
   * Static factory mirroring the constructor; the providers are only stored here and are not
   * invoked until injectMembers.
   */
  public static MembersInjector<LoginOptionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new LoginOptionsFragment_MembersInjector(
        androidInjectorProvider, getFcmTopicsUseCaseProvider, refreshTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginOptionsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which requires refreshTokenUseCase in LoginOptionsFragment to stay
   * non-private and in this package.
   */
  public static void injectRefreshTokenUseCase(
      LoginOptionsFragment instance, RefreshTokenUseCase refreshTokenUseCase) {
    instance.refreshTokenUseCase = refreshTokenUseCase;
  }
}
