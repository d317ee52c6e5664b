/*
 * Dagger module that generates a subcomponent to inject GeneralSettingsFragment, with the
 * presenter and view bindings supplied by the two listed modules.
 */
package com.selsatia.golive.fragment.settings.general

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GeneralSettingsFragmentProvider {

    @ContributesAndroidInjector(modules = [(PresenterBindModule::class), (ViewModule::class)])
    fun contributeGeneralSettingsFragment(): GeneralSettingsFragment
}
