/*
 * Registers PhoneGuideFragment with dagger.android. The binding puts this subcomponent's factory
 * into the injector map under the fragment's class. The app's dispatching injector can then build
 * an injector for each new PhoneGuideFragment.
 */
package com.selsatia.golive.fragment.live;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneGuideFragmentProvider_ContributePhoneGuideFragment.PhoneGuideFragmentSubcomponent.class)
public abstract class PhoneGuideFragmentProvider_ContributePhoneGuideFragment {
  /**
   * The module is never instantiated; only its bindings are read.
   */
  private PhoneGuideFragmentProvider_ContributePhoneGuideFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhoneGuideFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneGuideFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhoneGuideFragmentSubcomponent extends AndroidInjector<PhoneGuideFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneGuideFragment> {}
  }
}
