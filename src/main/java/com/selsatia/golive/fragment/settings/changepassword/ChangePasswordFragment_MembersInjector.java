/*
 * Injects a ChangePasswordFragment in two steps. First it sets the android injector that
 * DaggerFragment uses for its children, then the presenter. Each value is taken from its provider
 * when injectMembers runs, not when this injector is built. injectPresenter assigns the field
 * directly, so the field must stay visible within the package.
 */
package com.selsatia.golive.fragment.settings.changepassword;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChangePasswordContract.Presenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ChangePasswordContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ChangePasswordContract.Presenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the android injector is set, so the fragment has both fields before any lifecycle
    // code uses the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordContract.Presenter presenter) {
    // Direct assignment needs presenter to be non-private in ChangePasswordFragment.
    instance.presenter = presenter;
  }
}
