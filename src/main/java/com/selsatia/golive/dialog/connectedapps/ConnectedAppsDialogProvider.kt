/*
 * Dagger module that generates an Android injector for ConnectedAppsDialog, with ViewModule and
 * PresenterBindModule installed in that injector's subcomponent so their bindings are available
 * when the dialog is injected.
 */
package com.selsatia.golive.dialog.connectedapps

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ConnectedAppsDialogProvider {

    @ContributesAndroidInjector(
            modules = [ViewModule::class, PresenterBindModule::class]
    )
    fun contributeConnectedAppsDialog(): ConnectedAppsDialog
}
