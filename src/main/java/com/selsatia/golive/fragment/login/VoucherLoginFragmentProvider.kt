/*
 * Dagger module whose generated subcomponent injects the dependencies of VoucherLoginFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface VoucherLoginFragmentProvider {

    @ContributesAndroidInjector
    fun contributeVoucherLoginFragmentFactory(): VoucherLoginFragment
}
