/*
 * Abstracts authentication as RxJava Singles and Completables: several ways to obtain a BasToken
 * (OTP, voucher, credentials, ISP, refresh), keeping the token in preferences, and logout.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.model.BasToken
import com.selsatia.golive.utils.rxutil.Optional

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

interface AuthRepository {

    fun loginOtp(validationUrl: String, msisdn: String, otp: String, transactionId: String): Single<BasToken>

    fun logout(): Completable

    fun clearTokenInPreferences(): Completable

    fun saveTokenInPreferences(basToken: BasToken): Completable

    /**
     * An empty Optional stands for no stored token, so the Single can still succeed.
     */
    fun getTokenFromPreferences(): Single<Optional<BasToken>>

    /**
     * Returns the raw response body rather than a parsed model.
     */
    fun requestOtpCode(generationUrl: String, msisdn: String): Single<ResponseBody>

    fun loginVoucher(host: String, voucherId: String): Single<BasToken>

    fun loginCredentials(userName: String, password: String): Single<BasToken>

    fun refreshToken(refreshToken: String): Single<BasToken>

    fun loginIsp(host: String): Single<BasToken>
}
