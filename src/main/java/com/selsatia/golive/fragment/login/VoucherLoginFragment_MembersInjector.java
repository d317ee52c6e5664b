/*
 * Fills the injected members of VoucherLoginFragment in hierarchy order. First comes the
 * dagger.android injector for DaggerFragment, then the push-topic use case that BaseLoginFragment
 * declares, then the voucher login use case on the fragment itself. Base-class fields are set
 * through the static methods of their own injectors.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginVoucher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VoucherLoginFragment_MembersInjector implements MembersInjector<VoucherLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  /**
   * Parameterised with LoginVoucher, so it matches the binding of the voucher flavour of the
   * authorization use case, such as VoucherUseCaseImpl.
   */
  private final Provider<BaseAuthorizationUseCase<LoginVoucher>> voucherUseCaseProvider;

  public VoucherLoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider, Provider<BaseAuthorizationUseCase<LoginVoucher>> voucherUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.voucherUseCaseProvider = voucherUseCaseProvider;
  }

  public static MembersInjector<VoucherLoginFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider, Provider<BaseAuthorizationUseCase<LoginVoucher>> voucherUseCaseProvider) {
    return new VoucherLoginFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider, voucherUseCaseProvider);
  }

  /**
   * Each member takes a fresh get() from its Provider, so the scope of the binding decides whether
   * instances are shared. Base members are set first.
   */
  @Override
  public void injectMembers(VoucherLoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectVoucherUseCase(instance, voucherUseCaseProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the fragment's
   * package-private field directly from the same package.
   */
  public static void injectVoucherUseCase(VoucherLoginFragment instance, BaseAuthorizationUseCase<LoginVoucher> voucherUseCase) {
    instance.voucherUseCase = voucherUseCase;
  }
}
