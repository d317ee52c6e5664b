/*
 * Implements AuthRepository on top of AuthApi, SecureStorage, Settings and two caches. All six
 * network calls subscribe on the io scheduler. loginCredentials, loginIsp and refreshToken use the
 * shared withErrorHandler, while loginVoucher, requestOtpCode and loginOtp use the local
 * withLoginErrorHandler. Login calls only return the BasToken; saving it is the separate
 * saveTokenInPreferences call, and ServiceBuilder's interceptor reads the stored token on later
 * requests.
 */
package com.selsatia.golive.data.repository

import com.google.gson.Gson
import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.data.SecureStorage
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.ZoomThumbsCache
import com.selsatia.golive.data.model.ErrorResponse
import com.selsatia.golive.data.remote.AuthApi
import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.BasToken
import com.selsatia.golive.utils.rxutil.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val secureStorage: SecureStorage,
    private val settings: Settings,
    private val cache: Cache,
    private val zoomThumbsCache: ZoomThumbsCache
) : AuthRepository {

    /**
     * Sends the password grant with the client scope; refreshToken sends the refresh_token grant
     * with the same scope.
     */
    override fun loginCredentials(userName: String, password: String): Single<BasToken> =
        authApi.loginCredentials(AuthApi.GrantType.PASSWORD.value, userName, password, AuthApi.Scope.CLIENT.scope)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()

    override fun loginIsp(host: String): Single<BasToken> =
        authApi.loginIsp(host)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()

    override fun loginVoucher(host: String, voucherId: String): Single<BasToken> =
        authApi.loginVoucher(host, voucherId)
            .subscribeOn(Schedulers.io())
            .withLoginErrorHandler()

    override fun requestOtpCode(generationUrl: String, msisdn: String): Single<ResponseBody> =
        authApi.requestOtpCode(generationUrl, msisdn)
            .subscribeOn(Schedulers.io())
            .withLoginErrorHandler()

    override fun loginOtp(validationUrl: String, msisdn: String, otp: String, transactionId: String): Single<BasToken> =
        authApi.loginOtp(validationUrl, msisdn, otp, transactionId)
            .subscribeOn(Schedulers.io())
            .withLoginErrorHandler()

    override fun refreshToken(refreshToken: String): Single<BasToken> =
        authApi.refreshToken(AuthApi.GrantType.REFRESH_TOKEN.value, refreshToken, AuthApi.Scope.CLIENT.scope)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()

    /**
     * Clears SecureStorage user data, then Cache and ZoomThumbsCache, then sets both button flags
     * visible; with no subscribeOn it runs on the subscribing thread.
     */
    override fun logout(): Completable = Completable.fromAction {
        secureStorage.clearUserData()
        cache.clear()
        zoomThumbsCache.clear()
        settings.setSignOutButtonVisible(true)
        settings.setChangePasswordButtonVisible(true)
    }

    /**
     * Only the SecureStorage step of logout; caches and Settings flags stay as they are.
     */
    override fun clearTokenInPreferences(): Completable =
        Completable.fromAction { secureStorage.clearUserData() }

    override fun saveTokenInPreferences(basToken: BasToken): Completable =
        Completable.fromAction { secureStorage.save(basToken) }

    /**
     * RxJava 2 Singles cannot emit null, so a missing token comes back as an Optional holding
     * null.
     */
    override fun getTokenFromPreferences(): Single<Optional<BasToken>> =
        Single.fromCallable { Optional(secureStorage.loadBasToken()) }

    /** A failed voucher or SMS call answers {"message":…}, shown as SERVER_LOGIN_ERROR with that text. */
    private fun <T> Single<T>.withLoginErrorHandler(): Single<T> = onErrorResumeNext { e: Throwable ->
        val message = (e as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { Gson().fromJson(it, ErrorResponse::class.java)?.message }.getOrNull() }
        // In every other case the original error is wrapped instead: a non-HTTP error, an empty
        // body (Gson reads it as null), or a body that is not such JSON. For example, an HTML
        // error page makes Gson throw, runCatching yields null, and LoadDataException(e) is
        // emitted.
        Single.error(if (message != null) LoadDataException(ErrorResponse(message)) else LoadDataException(e))
    }
}
