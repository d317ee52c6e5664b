/*
 * Registers OtpLoginFragment with dagger.android. The subcomponent factory goes into the injector
 * map keyed by the fragment's class, so each new OtpLoginFragment can be injected on attach.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtpLoginFragmentProvider_ContributeOtpLoginFragmentFactory.OtpLoginFragmentSubcomponent.class)
public abstract class OtpLoginFragmentProvider_ContributeOtpLoginFragmentFactory {
  /**
   * The module is never instantiated; only its bindings are read.
   */
  private OtpLoginFragmentProvider_ContributeOtpLoginFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(OtpLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OtpLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OtpLoginFragmentSubcomponent extends AndroidInjector<OtpLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtpLoginFragment> {}
  }
}
