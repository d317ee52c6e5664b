/*
 * Dagger module whose generated subcomponent injects the dependencies of TabletGuideFragment.
 */
package com.selsatia.golive.fragment.live

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface TabletGuideFragmentProvider {

    @ContributesAndroidInjector
    fun contributeTabletGuideFragment(): TabletGuideFragment
}
