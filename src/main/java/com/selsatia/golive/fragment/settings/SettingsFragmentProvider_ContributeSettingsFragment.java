/*
 * Registers SettingsFragment with dagger-android. The binding puts the subcomponent's factory into
 * the injector map under the SettingsFragment class key, so DispatchingAndroidInjector finds it
 * when the fragment asks to be injected. That subcomponent takes its bindings from
 * PresenterBindModule and ViewModule.
 */
package com.selsatia.golive.fragment.settings;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentProvider_ContributeSettingsFragment {
  /**
   * The module is only read for its annotations, so it is never instantiated.
   */
  private SettingsFragmentProvider_ContributeSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
