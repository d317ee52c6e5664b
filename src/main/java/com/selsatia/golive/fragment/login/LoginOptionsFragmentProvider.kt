/*
 * Dagger module whose generated subcomponent injects the dependencies of LoginOptionsFragment.
 */
package com.selsatia.golive.fragment.login

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface LoginOptionsFragmentProvider {

    @ContributesAndroidInjector
    fun contributeLoginOptionsFragmentFactory(): LoginOptionsFragment
}
