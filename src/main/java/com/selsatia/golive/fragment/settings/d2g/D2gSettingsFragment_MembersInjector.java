/*
 * Sets a D2gSettingsFragment's fields when dagger-android injects it. injectMembers assigns the
 * android injector through DaggerFragment's own injector, then the presenter. Each value is
 * fetched from its provider at that moment. injectPresenter writes the field directly, so it needs
 * the fragment's presenter field to be visible within the package.
 */
package com.selsatia.golive.fragment.settings.d2g;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class D2gSettingsFragment_MembersInjector implements MembersInjector<D2gSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<D2gSettingsContract.Presenter> presenterProvider;

  public D2gSettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D2gSettingsContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<D2gSettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D2gSettingsContract.Presenter> presenterProvider) {
    return new D2gSettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(D2gSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The presenter is assigned second, after DaggerFragment's injector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(D2gSettingsFragment instance, D2gSettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
