/*
 * Dagger module whose generated subcomponent injects the dependencies of DeviceLimitFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface DeviceLimitFragmentProvider {

    @ContributesAndroidInjector
    fun contributeDeviceLimitFragmentFactory(): DeviceLimitFragment
}
