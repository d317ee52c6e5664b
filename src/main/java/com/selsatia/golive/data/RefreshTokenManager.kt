/*
 * Coordinates token refresh so that callers arriving during a refresh share one request. A single
 * process-wide instance, created with double-checked locking, holds a status flag and the current
 * PublishSubject. The first caller starts the auth call, and later callers receive the same
 * subject until that call succeeds or fails. Either outcome resets the status, so the next call
 * starts a fresh refresh. On success, the new token is saved to SecureStorage before subscribers
 * are completed.
 */
package com.selsatia.golive.data

import android.content.Context
import com.selsatia.golive.data.remote.AuthApi
import com.selsatia.golive.data.remote.ServiceBuilder
import io.reactivex.subjects.PublishSubject

class RefreshTokenManager private constructor(context: Context) {

    companion object {

        @Volatile
        private var instance: RefreshTokenManager? = null

        fun initInstance(context: Context): RefreshTokenManager =
            instance ?: synchronized(this) {
                instance ?: RefreshTokenManager(context).also { instance = it }
            }
    }

    enum class RefreshTokenStatus {
        REFRESH, REFRESHING
    }

    private val authService = ServiceBuilder.buildService(AuthApi::class.java)
    private val secureStorage = SecureStorage.getInstance(context)
    @Volatile
    private lateinit var subject: PublishSubject<Boolean>

    @Volatile
    private var status = RefreshTokenStatus.REFRESH

    fun refreshToken(): PublishSubject<Boolean> {
        return synchronized(this) {
            // Only the REFRESH state starts a request; while the state is REFRESHING, callers get
            // the subject already in flight. A PublishSubject still delivers onComplete or onError
            // to subscribers that attach after it has finished.
            if (status == RefreshTokenStatus.REFRESH) {
                status = RefreshTokenStatus.REFRESHING
                val current = PublishSubject.create<Boolean>()
                subject = current
                val basToken = secureStorage.loadBasToken()
                authService.refreshToken(
                    AuthApi.GrantType.REFRESH_TOKEN.value,
                    basToken?.refreshToken ?: "",
                    AuthApi.Scope.CLIENT.scope
                ).subscribe(
                    {
                        // The token is saved before onComplete, so subscribers notified by
                        // onComplete can load the new token from storage.
                        secureStorage.save(it)
                        status = RefreshTokenStatus.REFRESH
                        current.onComplete()
                    },
                    {
                        // Allow a later call to retry the refresh
                        status = RefreshTokenStatus.REFRESH
                        current.onError(it)
                    }

                )
                subject
            } else {
                subject
            }
        }
    }
}
