package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.usecase.OtpUseCase

import io.reactivex.Completable

import javax.inject.Inject

class OtpUseCaseImpl @Inject constructor(
        private val authRepository: AuthRepository,
        private val clearCacheVodService: ClearCacheVodService,
        private val downloadChannelsService: DownloadChannelsService,
        private val getFeaturesService: GetFeaturesService,
        private val deviceService: DeviceService
) : OtpUseCase<LoginOtp> {

    override fun performLogin(loginData: LoginOtp): Completable = TODO("domain")

    override fun requestOtpCode(generationUrl: String, msisdn: String): Completable = TODO("domain")
}
