/*
 * Sets LoginActivity's injected fields. injectMembers first passes the Android injector to the
 * base activity's injector, then sets the start-play presenter and the version-check use case.
 * Each value is read from its Provider at the moment of injection. The static inject methods write
 * the fields directly, so those fields in LoginActivity have to stay non-private.
 */
package com.selsatia.golive.activity.login;

import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StartPlayContract.Presenter> startPlayPresenterProvider;

  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  public LoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<StartPlayContract.Presenter> startPlayPresenterProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.startPlayPresenterProvider = startPlayPresenterProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<StartPlayContract.Presenter> startPlayPresenterProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, startPlayPresenterProvider, checkAppVersionUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() is a separate Provider call, so the provider's own scope decides whether the
    // activity gets a shared instance or a new one.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStartPlayPresenter(instance, startPlayPresenterProvider.get());
    injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseProvider.get());
  }

  /**
   * Can be called alone to set just this field, without the other providers.
   */
  public static void injectStartPlayPresenter(LoginActivity instance, StartPlayContract.Presenter startPlayPresenter) {
    instance.startPlayPresenter = startPlayPresenter;
  }

  public static void injectCheckAppVersionUseCase(LoginActivity instance, CheckAppVersionUseCase checkAppVersionUseCase) {
    instance.checkAppVersionUseCase = checkAppVersionUseCase;
  }
}
