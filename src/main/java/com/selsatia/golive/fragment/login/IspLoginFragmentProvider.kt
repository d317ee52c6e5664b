/*
 * Dagger module whose generated subcomponent injects the dependencies of IspLoginFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface IspLoginFragmentProvider {

    @ContributesAndroidInjector
    fun contributeIspLoginFragmentFactory(): IspLoginFragment
}
