/*
 * Extends the login contract with a request for an OTP code for an msisdn.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface OtpUseCase<T> : BaseAuthorizationUseCase<T> {

    fun requestOtpCode(generationUrl: String, msisdn: String): Completable
}
