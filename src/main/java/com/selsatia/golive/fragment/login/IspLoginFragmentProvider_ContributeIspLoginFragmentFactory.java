/*
 * Dagger module that declares a subcomponent able to inject IspLoginFragment. It binds that
 * subcomponent's factory into the injector map under IspLoginFragment.class, where the dispatching
 * Android injector looks it up when the fragment requests injection.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IspLoginFragmentProvider_ContributeIspLoginFragmentFactory.IspLoginFragmentSubcomponent.class)
public abstract class IspLoginFragmentProvider_ContributeIspLoginFragmentFactory {
    private IspLoginFragmentProvider_ContributeIspLoginFragmentFactory() {}

    @Binds
    @IntoMap
    @ClassKey(IspLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IspLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface IspLoginFragmentSubcomponent extends AndroidInjector<IspLoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IspLoginFragment> {}
    }
}
