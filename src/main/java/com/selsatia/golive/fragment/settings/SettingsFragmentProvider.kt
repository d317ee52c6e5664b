/*
 * Dagger module that gives SettingsFragment its own injector with presenter and view bindings.
 */
package com.selsatia.golive.fragment.settings

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SettingsFragmentProvider {

    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeSettingsFragment(): SettingsFragment
}
