/*
 * Dagger module that generates a subcomponent to inject D2gSettingsFragment, with the presenter
 * and view bindings supplied by the two listed modules.
 */
package com.selsatia.golive.fragment.settings.d2g

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface D2gSettingsFragmentProvider {

    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeD2gSettingsFragment(): D2gSettingsFragment
}
