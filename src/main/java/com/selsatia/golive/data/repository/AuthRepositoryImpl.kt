package com.selsatia.golive.data.repository

import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.SecureStorage
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.ZoomThumbsCache
import com.selsatia.golive.data.remote.AuthApi
import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.BasToken
import com.selsatia.golive.utils.rxutil.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val secureStorage: SecureStorage,
    private val settings: Settings,
    private val cache: Cache,
    private val zoomThumbsCache: ZoomThumbsCache
) : AuthRepository {

    override fun loginCredentials(userName: String, password: String): Single<BasToken> =
        authApi.loginCredentials(AuthApi.GrantType.PASSWORD.value, userName, password, AuthApi.Scope.CLIENT.scope)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()

    override fun loginIsp(host: String): Single<BasToken> {
        TODO("data")
    }

    override fun loginVoucher(host: String, voucherId: String): Single<BasToken> {
        TODO("data")
    }

    override fun requestOtpCode(generationUrl: String, msisdn: String): Single<ResponseBody> {
        TODO("data")
    }

    override fun loginOtp(validationUrl: String, msisdn: String, otp: String, transactionId: String): Single<BasToken> {
        TODO("data")
    }

    override fun refreshToken(refreshToken: String): Single<BasToken> =
        authApi.refreshToken(AuthApi.GrantType.REFRESH_TOKEN.value, refreshToken, AuthApi.Scope.CLIENT.scope)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()

    override fun logout(): Completable {
        TODO("data")
    }

    override fun clearTokenInPreferences(): Completable {
        TODO("data")
    }

    override fun saveTokenInPreferences(basToken: BasToken): Completable =
        Completable.fromAction { secureStorage.save(basToken) }

    override fun getTokenFromPreferences(): Single<Optional<BasToken>> =
        Single.fromCallable { Optional(secureStorage.loadBasToken()) }
}
