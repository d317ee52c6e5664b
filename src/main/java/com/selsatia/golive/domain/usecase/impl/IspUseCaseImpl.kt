package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase

import io.reactivex.Completable

import javax.inject.Inject

class IspUseCaseImpl @Inject constructor(
        private val authRepository: AuthRepository,
        private val clearCacheVodService: ClearCacheVodService,
        private val downloadChannelsService: DownloadChannelsService,
        private val getFeaturesService: GetFeaturesService,
        private val deviceService: DeviceService
) : BaseAuthorizationUseCase<LoginIsp> {

    override fun performLogin(loginData: LoginIsp): Completable = TODO("domain")
}
