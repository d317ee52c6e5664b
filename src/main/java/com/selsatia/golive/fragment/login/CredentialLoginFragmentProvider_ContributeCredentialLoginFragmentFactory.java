/*
 * Dagger module that declares a subcomponent for CredentialLoginFragment and binds its factory
 * into the class-keyed map. DispatchingAndroidInjector uses that map to find the injector when the
 * fragment is injected on attach.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CredentialLoginFragmentProvider_ContributeCredentialLoginFragmentFactory.CredentialLoginFragmentSubcomponent.class)
public abstract class CredentialLoginFragmentProvider_ContributeCredentialLoginFragmentFactory {
  /**
   * Private constructor: the module is never instantiated.
   */
  private CredentialLoginFragmentProvider_ContributeCredentialLoginFragmentFactory() {}

  /**
   * Map entry keyed by CredentialLoginFragment.class whose value is the subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CredentialLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CredentialLoginFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose injector fills CredentialLoginFragment's fields.
   */
  @Subcomponent
  public interface CredentialLoginFragmentSubcomponent extends AndroidInjector<CredentialLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CredentialLoginFragment> {}
  }
}
