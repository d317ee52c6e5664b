/*
 * Contract for logging out; completes with no value.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface LogoutUseCase {

    fun logout(): Completable
}
