/*
 * Registers VodCatchupPlayerActivity for Dagger Android injection by binding its subcomponent's
 * factory into the class-keyed injector map under that activity class.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.VodCatchupPlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        {ActivityModule_ContributeVodCatchupPlayerActivity.VodCatchupPlayerActivitySubcomponent.class})
public abstract class ActivityModule_ContributeVodCatchupPlayerActivity {

    private ActivityModule_ContributeVodCatchupPlayerActivity() {
    }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(VodCatchupPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VodCatchupPlayerActivitySubcomponent.Factory builder);

    // With no modules listed, anything injected here must come from the parent component's
    // bindings or from types with injectable constructors.
    @Subcomponent
    public interface VodCatchupPlayerActivitySubcomponent extends AndroidInjector<VodCatchupPlayerActivity> {

        /**
         * create receives the VodCatchupPlayerActivity instance being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VodCatchupPlayerActivity> { }
    }
}
