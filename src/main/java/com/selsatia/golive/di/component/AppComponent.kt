/*
 * Defines the application-wide graph that injects App, assembled from the listed modules plus the
 * Android support injection module. It is built through the nested factory, which takes the App
 * instance. The @Singleton scope makes each singleton-scoped binding, such as the APIs in
 * RemoteModule, exist once per component.
 */
package com.selsatia.golive.di.component

import com.selsatia.golive.App
import com.selsatia.golive.di.module.ActivityModule
import com.selsatia.golive.di.module.DataModule
import com.selsatia.golive.di.module.RemoteModule
import com.selsatia.golive.di.module.RepositoryModule
import com.selsatia.golive.di.module.ServiceBindsModule
import com.selsatia.golive.di.module.UseCaseBindsModule
import com.selsatia.golive.di.module.UseCaseProvidesModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Implemented by the hand-kept DaggerAppComponent; the Context binding is the App instance itself.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityModule::class,
        DataModule::class,
        RemoteModule::class,
        RepositoryModule::class,
        ServiceBindsModule::class,
        UseCaseBindsModule::class,
        UseCaseProvidesModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    @Component.Factory
    interface Factory {
        /**
         * The App given here becomes a graph binding, so no module needs a provides method for it.
         */
        fun create(@BindsInstance app: App): AppComponent
    }
}
