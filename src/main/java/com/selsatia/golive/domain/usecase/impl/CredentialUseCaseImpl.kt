/*
 * Username and password login. All five collaborators go to BaseAuthorizationUseCaseImpl, and only
 * the login step is defined here. The base performLogin chain runs that step after the VOD cache
 * clear and before the token save, followed by features, device registration and channels.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.model.BasToken

import io.reactivex.Single

import javax.inject.Inject

class CredentialUseCaseImpl @Inject constructor(
        authRepository: AuthRepository,
        clearCacheVodService: ClearCacheVodService,
        downloadChannelsService: DownloadChannelsService,
        getFeaturesService: GetFeaturesService,
        deviceService: DeviceService
) : BaseAuthorizationUseCaseImpl<LoginCredential>(authRepository, clearCacheVodService, downloadChannelsService, getFeaturesService, deviceService) {

    /**
     * Both fields come from the LoginCredential. The base chain defers this call, so no login
     * request starts until the cache clear has completed.
     */
    override fun login(loginData: LoginCredential): Single<BasToken> = authRepository.loginCredentials(loginData.username, loginData.password)
}
