package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.BasToken

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every way in: log in and keep the token, load the features, register the device (at the device
 * limit the token stays and DEVICE_LIMIT_EXCEEDED reaches the screen), then the channels.
 */
abstract class BaseAuthorizationUseCaseImpl<T>(
        protected val authRepository: AuthRepository,
        private val clearCacheVodService: ClearCacheVodService,
        private val downloadChannelsService: DownloadChannelsService,
        private val getFeaturesService: GetFeaturesService,
        private val deviceService: DeviceService
) : BaseAuthorizationUseCase<T> {

    protected abstract fun login(loginData: T): Single<BasToken>

    override fun performLogin(loginData: T): Completable =
            clearCacheVodService.clearCacheVod()
                    .andThen(Single.defer { login(loginData) })
                    .flatMapCompletable { authRepository.saveTokenInPreferences(it) }
                    .andThen(getFeaturesService.getFeatures().ignoreElement())
                    .andThen(deviceService.initDevice().ignoreElement())
                    // Deferred: the live flag is read after the features are saved.
                    .andThen(Single.defer { downloadChannelsService.downloadChannelsAndNonEntitledChannels() }.ignoreElement())
                    .withErrorHandler()
}
