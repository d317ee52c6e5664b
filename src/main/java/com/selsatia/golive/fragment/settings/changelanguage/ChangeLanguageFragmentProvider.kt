/*
 * Dagger module that generates the ChangeLanguageFragment injector, with presenter and view
 * bindings.
 */
package com.selsatia.golive.fragment.settings.changelanguage

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ChangeLanguageFragmentProvider {

    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeChangeLanguageFragment(): ChangeLanguageFragment
}
