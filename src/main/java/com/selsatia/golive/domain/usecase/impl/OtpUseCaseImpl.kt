/*
 * OTP login in two steps on the same instance. First, requestOtpCode asks for a code and keeps the
 * transactionId from the JSON reply. Then performLogin from the base class runs the shared chain,
 * and its login step sends that id along with the code. The id lives only in this object, so both
 * steps must go through one instance, and a second request replaces the stored id.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.usecase.OtpUseCase
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.BasToken

import io.reactivex.Completable
import io.reactivex.Single

import org.json.JSONObject

import javax.inject.Inject

class OtpUseCaseImpl @Inject constructor(
        authRepository: AuthRepository,
        clearCacheVodService: ClearCacheVodService,
        downloadChannelsService: DownloadChannelsService,
        getFeaturesService: GetFeaturesService,
        deviceService: DeviceService
) : BaseAuthorizationUseCaseImpl<LoginOtp>(authRepository, clearCacheVodService, downloadChannelsService, getFeaturesService, deviceService), OtpUseCase<LoginOtp> {

    /** From the reply to requestOtpCode; the code is checked against it. */
    private var transactionId = ""

    /**
     * The base chain defers this call, so transactionId is read at subscription time, and whatever
     * value is stored then is the one sent.
     */
    override fun login(loginData: LoginOtp): Single<BasToken> =
            authRepository.loginOtp(loginData.validationUrl, loginData.msisdn, loginData.otp, transactionId)

    /**
     * The reply body is parsed as JSON. If the transactionId key is missing, getString throws
     * JSONException, which fails the Completable before the stored id changes.
     */
    override fun requestOtpCode(generationUrl: String, msisdn: String): Completable =
            authRepository.requestOtpCode(generationUrl, msisdn)
                    .doOnSuccess { transactionId = JSONObject(it.string()).getString("transactionId") }
                    .ignoreElement()
                    .withErrorHandler()
}
