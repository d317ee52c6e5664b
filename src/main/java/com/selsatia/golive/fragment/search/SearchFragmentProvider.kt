/*
 * Dagger module that generates an injector subcomponent for SearchFragment, including the
 * presenter and view binding modules.
 */
package com.selsatia.golive.fragment.search

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SearchFragmentProvider {

    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeSearchFragment(): SearchFragment
}
