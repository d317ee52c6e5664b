/*
 * Dagger module whose method makes Dagger generate a subcomponent that injects
 * MovieCategoryListFragment, with ViewModule and PresenterProvideModule installed.
 */
package com.selsatia.golive.fragment.vod.categorylist

import com.selsatia.golive.di.module.PresenterProvideModule
import com.selsatia.golive.di.module.ViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MovieCategoryListFragmentProvider {

    @ContributesAndroidInjector(modules = arrayOf(ViewModule::class, PresenterProvideModule::class))
    fun contributeMovieCategoryListFragmentFactory(): MovieCategoryListFragment

}
