/*
 * Dagger module whose generated subcomponent injects the dependencies of OtpLoginFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface OtpLoginFragmentProvider {

    @ContributesAndroidInjector
    fun contributeOtpLoginFragmentFactory(): OtpLoginFragment
}
