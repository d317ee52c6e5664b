/*
 * Binds D2gSettingsFragment's subcomponent factory into the dagger-android injector map, keyed by
 * the fragment's class. When the fragment attaches, DispatchingAndroidInjector picks this factory
 * to build the subcomponent. The subcomponent then fills the fragment from PresenterBindModule and
 * ViewModule.
 */
package com.selsatia.golive.fragment.settings.d2g;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = D2gSettingsFragmentProvider_ContributeD2gSettingsFragment.D2gSettingsFragmentSubcomponent.class)
public abstract class D2gSettingsFragmentProvider_ContributeD2gSettingsFragment {
  /**
   * No instance is made; the module is used only for its annotations.
   */
  private D2gSettingsFragmentProvider_ContributeD2gSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(D2gSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(D2gSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface D2gSettingsFragmentSubcomponent extends AndroidInjector<D2gSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<D2gSettingsFragment> {}
  }
}
