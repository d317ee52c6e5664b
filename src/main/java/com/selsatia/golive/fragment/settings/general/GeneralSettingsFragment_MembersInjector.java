/*
 * Fills a GeneralSettingsFragment's injected fields: injectMembers first sets the Android injector
 * of the DaggerFragment base, then the presenter, taking each value from its provider at that
 * moment.
 */
package com.selsatia.golive.fragment.settings.general;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GeneralSettingsContract.Presenter> presenterProvider;

  public GeneralSettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GeneralSettingsContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Keeps the providers rather than their values, so every injectMembers call asks them again.
   */
  public static MembersInjector<GeneralSettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GeneralSettingsContract.Presenter> presenterProvider) {
    return new GeneralSettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because this class shares the fragment's package;
   * being static, it can also set a presenter without any provider.
   */
  public static void injectPresenter(GeneralSettingsFragment instance, GeneralSettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
