/*
 * Dagger module that gives ChangePasswordFragment its own injector, with presenter and view
 * bindings.
 */
package com.selsatia.golive.fragment.settings.changepassword

import com.selsatia.golive.di.module.PresenterBindModule
import com.selsatia.golive.di.module.ViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ChangePasswordFragmentProvider {

    @ContributesAndroidInjector(modules = [PresenterBindModule::class, ViewModule::class])
    fun contributeChangePasswordFragment(): ChangePasswordFragment
}
