/*
 * Lets Dagger inject NotificationProgressBarActivity: the module names its subcomponent so the
 * parent can build it, and binds the subcomponent's factory into the class-keyed injector map
 * under that activity class. The subcomponent installs only ViewModule and PresenterProvideModule
 * and no fragment provider modules, so only views and presenters are resolved in this activity's
 * scope.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.NotificationProgressBarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        {ActivityModule_ContributeNotificationProgressBarActivity.NotificationProgressBarActivitySubcomponent.class})
public abstract class ActivityModule_ContributeNotificationProgressBarActivity {

    private ActivityModule_ContributeNotificationProgressBarActivity() {
    }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(NotificationProgressBarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationProgressBarActivitySubcomponent.Factory builder);

    // @Subcomponent generates a subcomponent using your module listed in modules
    @Subcomponent(
            modules = {ViewModule.class,
                    PresenterProvideModule.class
            }
    )
    public interface NotificationProgressBarActivitySubcomponent extends AndroidInjector<NotificationProgressBarActivity> {

        // create receives the NotificationProgressBarActivity instance being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationProgressBarActivity> { }
    }
}
