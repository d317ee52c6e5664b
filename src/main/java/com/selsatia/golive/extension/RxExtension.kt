package com.selsatia.golive.extension

import com.selsatia.golive.App
import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.data.RefreshTokenManager
import com.selsatia.golive.model.Error
import io.reactivex.Completable
import io.reactivex.Single

private fun toLoadDataException(e: Throwable): LoadDataException =
    e as? LoadDataException ?: LoadDataException(e)

/** Any error becomes a LoadDataException; an existing one passes unchanged. */
fun <T> Single<T>.withErrorHandler(): Single<T> =
    onErrorResumeNext { e: Throwable -> Single.error(toLoadDataException(e)) }

fun Completable.withErrorHandler(): Completable =
    onErrorResumeNext { e -> Completable.error(toLoadDataException(e)) }

/**
 * On NOT_AUTHENTICATED it refreshes the token once (RefreshTokenManager) and subscribes again;
 * refresh errors come out as LoadDataException.
 */
fun <T> Single<T>.withRefreshToken(): Single<T> =
    onErrorResumeNext { e: Throwable -> refreshOn(e).andThen(this) }

fun Completable.withRefreshToken(): Completable =
    onErrorResumeNext { e -> refreshOn(e).andThen(this) }

private fun refreshOn(e: Throwable): Completable =
    if ((e as? LoadDataException)?.error == Error.Codes.NOT_AUTHENTICATED)
        RefreshTokenManager.initInstance(App.getContext()).refreshToken().ignoreElements().withErrorHandler()
    else Completable.error(e)
