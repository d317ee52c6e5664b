/*
 * Refreshes the session as one Completable: it clears the VOD cache, reads the saved token, then
 * refreshes it with the server, loads features and downloads channels, and discards every result.
 * Errors go through withErrorHandler and are then cast to LoadDataException. Unless the code is
 * DEVICE_LIMIT_EXCEEDED, the saved token is cleared by blocking on that call before the error
 * reaches the subscriber.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.usecase.RefreshTokenUseCase
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.Error

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class RefreshTokenUseCaseImpl @Inject constructor(
        private val clearCacheVodService: ClearCacheVodService,
        internal val authRepository: AuthRepository,
        private val getFeaturesService: GetFeaturesService,
        private val downloadChannelsService: DownloadChannelsService
) : RefreshTokenUseCase {

    override fun refreshToken(): Completable {

        return clearCacheVodService.clearCacheVod()
                .andThen(
                        authRepository.getTokenFromPreferences()
                                .flatMap {
                                    if (it.value != null) {
                                        val refreshToken = it.value.refreshToken
                                        // Single.concat subscribes to one source at a time and
                                        // stops at the first failure. defer keeps the channel
                                        // download call from even running until the refresh and
                                        // features steps have succeeded.
                                        Single.concat(
                                                authRepository.refreshToken(refreshToken)
                                                        .flatMap(refreshTokenMapper(this)),
                                                getFeaturesService.getFeatures(),
                                                Single.defer { downloadChannelsService.downloadChannelsAndNonEntitledChannels() }).toList()
                                    } else {
                                        // With no saved token there is nothing to refresh, so this
                                        // error also leads to the stored token being cleared.
                                        Single.error(LoadDataException(Error.Codes.UNSPECIFIED_ERROR))
                                    }

                                }
                                .toCompletable()
                )
                .withErrorHandler()
                .doOnError { if ((it as LoadDataException).error != Error.Codes.DEVICE_LIMIT_EXCEEDED) authRepository.clearTokenInPreferences().blockingGet() }
    }
}
