/*
 * Registers VoucherLoginFragment with dagger.android. The subcomponent factory is put into the
 * injector map under the fragment's class, so the dispatching injector can fill each new
 * VoucherLoginFragment when it attaches.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VoucherLoginFragmentProvider_ContributeVoucherLoginFragmentFactory.VoucherLoginFragmentSubcomponent.class)
public abstract class VoucherLoginFragmentProvider_ContributeVoucherLoginFragmentFactory {
  /**
   * The module is never instantiated; only its bindings are read.
   */
  private VoucherLoginFragmentProvider_ContributeVoucherLoginFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(VoucherLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VoucherLoginFragmentSubcomponent extends AndroidInjector<VoucherLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherLoginFragment> {}
  }
}
