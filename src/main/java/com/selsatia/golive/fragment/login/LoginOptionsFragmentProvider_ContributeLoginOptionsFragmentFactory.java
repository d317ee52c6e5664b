/*
 * Declares a Dagger subcomponent for LoginOptionsFragment and binds its factory into the
 * class-keyed map of injector factories, so the dispatching Android injector can find that factory
 * when the fragment asks to be injected.
 */
package com.selsatia.golive.fragment.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginOptionsFragmentProvider_ContributeLoginOptionsFragmentFactory.LoginOptionsFragmentSubcomponent.class)
public abstract class LoginOptionsFragmentProvider_ContributeLoginOptionsFragmentFactory {
    private LoginOptionsFragmentProvider_ContributeLoginOptionsFragmentFactory() {}

    @Binds
    @ClassKey(LoginOptionsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginOptionsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface LoginOptionsFragmentSubcomponent extends AndroidInjector<LoginOptionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginOptionsFragment> {}
    }
}
