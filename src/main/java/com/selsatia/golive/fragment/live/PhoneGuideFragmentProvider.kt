/*
 * Dagger module whose generated subcomponent injects the dependencies of PhoneGuideFragment.
 */
package com.selsatia.golive.fragment.live

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PhoneGuideFragmentProvider {

    @ContributesAndroidInjector
    fun contributePhoneGuideFragment(): PhoneGuideFragment
}
