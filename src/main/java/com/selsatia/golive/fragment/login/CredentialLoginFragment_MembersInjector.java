/*
 * Dagger members injector for CredentialLoginFragment, filling fields up the class hierarchy: the
 * DaggerFragment injector, then the base class use case, then the credential use case. Base class
 * fields go through BaseLoginFragment_MembersInjector's static method, so that injector and this
 * one set the shared field the same way.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginCredential;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CredentialLoginFragment_MembersInjector implements MembersInjector<CredentialLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  /**
   * Provides the use case that startLogin calls to perform the login.
   */
  private final Provider<BaseAuthorizationUseCase<LoginCredential>> credentialUseCaseProvider;

  /**
   * Takes one provider per injected field across the three classes; each get() call happens at
   * injection time, not here.
   */
  public CredentialLoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<BaseAuthorizationUseCase<LoginCredential>> credentialUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.credentialUseCaseProvider = credentialUseCaseProvider;
  }

  public static MembersInjector<CredentialLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<BaseAuthorizationUseCase<LoginCredential>> credentialUseCaseProvider) {
    return new CredentialLoginFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider, credentialUseCaseProvider);
  }

  @Override
  public void injectMembers(CredentialLoginFragment instance) {
    // Order follows the class hierarchy: DaggerFragment's field, then BaseLoginFragment's, then
    // this class's.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectCredentialUseCase(instance, credentialUseCaseProvider.get());
  }

  public static void injectCredentialUseCase(CredentialLoginFragment instance,
      BaseAuthorizationUseCase<LoginCredential> credentialUseCase) {
    // Direct field assignment, which works because credentialUseCase is package-private and this
    // class shares its package.
    instance.credentialUseCase = credentialUseCase;
  }
}
