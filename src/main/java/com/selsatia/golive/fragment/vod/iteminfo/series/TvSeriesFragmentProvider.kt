/*
 * Registers a Dagger Android injector for TvSeriesFragment, whose subcomponent installs ViewModule
 * and PresenterProvideModule.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series

import com.selsatia.golive.di.module.PresenterProvideModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface TvSeriesFragmentProvider {

    @ContributesAndroidInjector(modules = [ViewModule::class, PresenterProvideModule::class])
    fun contributeTvSeriesItemInfoFragmentFactory(): TvSeriesFragment
}
