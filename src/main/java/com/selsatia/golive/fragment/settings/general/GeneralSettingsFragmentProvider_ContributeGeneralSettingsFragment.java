/*
 * Registers how Dagger's Android injection builds the dependencies of GeneralSettingsFragment. It
 * declares a subcomponent with PresenterBindModule and ViewModule, and puts that subcomponent's
 * factory into the injector-factory map keyed by the fragment's class, where a dispatching
 * injector finds it.
 */
package com.selsatia.golive.fragment.settings.general;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.class)
public abstract class GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment {
  private GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment() {}

  /**
   * The map key is the fragment's class, so there is one factory per fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(GeneralSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeneralSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralSettingsFragment> {}
  }
}
