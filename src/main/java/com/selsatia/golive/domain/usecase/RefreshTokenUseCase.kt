/*
 * Contract for refreshing the token; completes with no value.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface RefreshTokenUseCase {

    fun refreshToken(): Completable
}
