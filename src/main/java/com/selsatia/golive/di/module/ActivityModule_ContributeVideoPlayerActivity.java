/*
 * Registers VideoPlayerActivity for Dagger Android injection by binding its subcomponent's factory
 * into the class-keyed injector map under VideoPlayerActivity.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.VideoPlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        {ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.class})
public abstract class ActivityModule_ContributeVideoPlayerActivity {

    private ActivityModule_ContributeVideoPlayerActivity() {
    }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(VideoPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerActivitySubcomponent.Factory builder);

    // No modules are listed, so this subcomponent resolves only bindings inherited from the parent
    // component or types with injectable constructors.
    @Subcomponent
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

        /**
         * create receives the VideoPlayerActivity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> { }
    }
}
