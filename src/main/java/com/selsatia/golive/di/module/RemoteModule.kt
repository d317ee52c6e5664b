/*
 * Provides MainApi and AuthApi, each built by ServiceBuilder from its interface class.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.data.remote.AuthApi
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.data.remote.ServiceBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideMainApi(): MainApi = ServiceBuilder.buildService(MainApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(): AuthApi = ServiceBuilder.buildService(AuthApi::class.java)
}
