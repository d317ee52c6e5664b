/*
 * Dagger module that generates a subcomponent to inject TvGuideFragment, with the view and
 * presenter bindings supplied by the two listed modules.
 */
package com.selsatia.golive.fragment.tvguide

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface TvGuideFragmentProvider {

    @ContributesAndroidInjector(modules = [(ViewModule::class), (PresenterBindModule::class)])
    fun contributeTvGuideFragment(): TvGuideFragment
}
