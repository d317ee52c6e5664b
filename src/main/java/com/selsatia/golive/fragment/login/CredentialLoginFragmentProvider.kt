/*
 * Dagger module whose generated subcomponent injects the dependencies of CredentialLoginFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface CredentialLoginFragmentProvider {

    @ContributesAndroidInjector
    fun contributeCredentialLoginFragmentFactory(): CredentialLoginFragment
}
