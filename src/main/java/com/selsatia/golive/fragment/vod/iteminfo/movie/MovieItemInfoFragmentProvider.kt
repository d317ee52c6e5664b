/*
 * Registers a Dagger Android injector for MovieItemInfoFragment, whose subcomponent installs
 * PresenterBindModule and ViewModule.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MovieItemInfoFragmentProvider {
    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeMovieItemInfoFragment(): MovieItemInfoFragment
}
