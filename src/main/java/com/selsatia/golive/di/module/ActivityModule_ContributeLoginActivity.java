/*
 * Registers LoginActivity with Dagger's Android injection: the parent component that includes this
 * module can build LoginActivitySubcomponent, and that subcomponent's factory is bound into the
 * class-keyed map of injector factories. When LoginActivity is injected, the factory found under
 * its class builds a subcomponent that installs the six login fragment provider modules plus
 * ViewModule and PresenterProvideModule, so login fragments and presenters are wired inside this
 * activity's scope.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.fragment.login.CredentialLoginFragmentProvider;
import com.selsatia.golive.fragment.login.DeviceLimitFragmentProvider;
import com.selsatia.golive.fragment.login.IspLoginFragmentProvider;
import com.selsatia.golive.fragment.login.LoginOptionsFragmentProvider;
import com.selsatia.golive.fragment.login.OtpLoginFragmentProvider;
import com.selsatia.golive.fragment.login.VoucherLoginFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here is what lets the parent component build it; without it the Factory
 * binding below has no implementation.
 */
@Module(subcomponents =
        {ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.class})
public abstract class ActivityModule_ContributeLoginActivity {

    private ActivityModule_ContributeLoginActivity() {
    }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    // @Subcomponent generates a subcomponent using your module listed in modules
    @Subcomponent(
            modules = {CredentialLoginFragmentProvider.class,
                    DeviceLimitFragmentProvider.class,
                    IspLoginFragmentProvider.class,
                    LoginOptionsFragmentProvider.class,
                    OtpLoginFragmentProvider.class,
                    VoucherLoginFragmentProvider.class,
                    ViewModule.class,
                    PresenterProvideModule.class
            }
    )
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        // create receives the LoginActivity being injected, which the listed modules can then
        // depend on.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> { }
    }
}
