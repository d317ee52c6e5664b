/*
 * Binds each of eleven domain repository interfaces to its data-layer implementation with @Binds
 * and @Singleton, so every consumer in the component shares one instance. Dagger builds each
 * implementation from its injectable constructor, as TvSeriesRepositoryImpl does with its @Inject
 * constructor taking MainApi. Because the scope is on the binding, state an implementation holds,
 * such as TvSeriesRepositoryImpl's categoryMapper, lasts as long as the component.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.data.repository.AuthRepositoryImpl
import com.selsatia.golive.data.repository.CheckAppVersionRepositoryImpl
import com.selsatia.golive.data.repository.DeviceRepositoryImpl
import com.selsatia.golive.data.repository.EpgRepositoryImpl
import com.selsatia.golive.data.repository.FeatureRepositoryImpl
import com.selsatia.golive.data.repository.FirebaseRepositoryImpl
import com.selsatia.golive.data.repository.MovieRepositoryImpl
import com.selsatia.golive.data.repository.SearchRepositoryImpl
import com.selsatia.golive.data.repository.SettingsRepositoryImpl
import com.selsatia.golive.data.repository.ThumbRepositoryImpl
import com.selsatia.golive.data.repository.TvSeriesRepositoryImpl
import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.repository.CheckAppVersionRepository
import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.domain.repository.FeatureRepository
import com.selsatia.golive.domain.repository.FirebaseRepository
import com.selsatia.golive.domain.repository.SearchRepository
import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.domain.repository.ThumbRepository
import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepositoryModule {

    @Binds
    @Singleton
    fun bindAuthRepository(repository: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    fun bindCheckAppVersionRepository(repository: CheckAppVersionRepositoryImpl): CheckAppVersionRepository

    @Binds
    @Singleton
    fun bindDeviceRepository(repository: DeviceRepositoryImpl): DeviceRepository

    @Binds
    @Singleton
    fun bindEpgRepository(repository: EpgRepositoryImpl): EpgRepository

    @Binds
    @Singleton
    fun bindFeatureRepository(repository: FeatureRepositoryImpl): FeatureRepository

    @Binds
    @Singleton
    fun bindFirebaseRepository(repository: FirebaseRepositoryImpl): FirebaseRepository

    /**
     * Dagger ignores the method name, so this binds ThumbRepository to ThumbRepositoryImpl despite
     * being called bindImageRepository.
     */
    @Binds
    @Singleton
    fun bindImageRepository(repository: ThumbRepositoryImpl): ThumbRepository

    @Binds
    @Singleton
    fun bindMovieRepository(repository: MovieRepositoryImpl): MovieRepository

    @Binds
    @Singleton
    fun bindSearchRepository(repository: SearchRepositoryImpl): SearchRepository

    @Binds
    @Singleton
    fun bindSettingsRepository(repository: SettingsRepositoryImpl): SettingsRepository

    /**
     * The shared instance is the one that passes itself into CategoryVodsCallable, so its
     * categoryMapper serves every caller.
     */
    @Binds
    @Singleton
    fun bindTvSeriesRepository(repository: TvSeriesRepositoryImpl): TvSeriesRepository
}
