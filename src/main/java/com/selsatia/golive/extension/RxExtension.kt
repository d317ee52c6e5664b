package com.selsatia.golive.extension

import com.selsatia.golive.data.LoadDataException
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
fun <T> Single<T>.withRefreshToken(): Single<T> {
    TODO("data")
}

fun Completable.withRefreshToken(): Completable {
    TODO("data")
}
