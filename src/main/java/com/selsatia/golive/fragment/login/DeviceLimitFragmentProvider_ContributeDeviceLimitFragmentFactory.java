/*
 * Dagger module that declares a subcomponent able to inject DeviceLimitFragment. It binds that
 * subcomponent's factory into the injector map under DeviceLimitFragment.class, so the dispatching
 * Android injector can find it when the fragment asks to be injected.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DeviceLimitFragmentProvider_ContributeDeviceLimitFragmentFactory.DeviceLimitFragmentSubcomponent.class)
public abstract class DeviceLimitFragmentProvider_ContributeDeviceLimitFragmentFactory {
    /**
     * The private constructor blocks instances; the module is used only through its abstract
     * binding.
     */
    private DeviceLimitFragmentProvider_ContributeDeviceLimitFragmentFactory() {}

    @Binds
    @IntoMap
    @ClassKey(DeviceLimitFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceLimitFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DeviceLimitFragmentSubcomponent extends AndroidInjector<DeviceLimitFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceLimitFragment> {}
    }
}
