/*
 * Fills the injected members of OtpLoginFragment in three steps. First comes the dagger.android
 * injector from DaggerFragment, then the push-topic use case declared in BaseLoginFragment, then
 * the OTP login use case declared on this fragment. Base-class fields are set through the static
 * methods of the base injectors, so the same member order holds across the hierarchy.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.OtpUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginOtp;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OtpLoginFragment_MembersInjector implements MembersInjector<OtpLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  /**
   * Typed by LoginOtp, so only the OTP form of the use case can be bound here.
   */
  private final Provider<OtpUseCase<LoginOtp>> otpUseCaseProvider;

  public OtpLoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider, Provider<OtpUseCase<LoginOtp>> otpUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
  }

  public static MembersInjector<OtpLoginFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider, Provider<OtpUseCase<LoginOtp>> otpUseCaseProvider) {
    return new OtpLoginFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider, otpUseCaseProvider);
  }

  /**
   * The order follows the class hierarchy: DaggerFragment, then BaseLoginFragment, then this
   * fragment's own field. Each value is a fresh get() from its Provider.
   */
  @Override
  public void injectMembers(OtpLoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectOtpUseCase(instance, otpUseCaseProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the package-private field,
   * which is possible because the injector shares the fragment's package.
   */
  public static void injectOtpUseCase(OtpLoginFragment instance, OtpUseCase<LoginOtp> otpUseCase) {
    instance.otpUseCase = otpUseCase;
  }
}
