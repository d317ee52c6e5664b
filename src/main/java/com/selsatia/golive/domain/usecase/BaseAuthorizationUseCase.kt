/*
 * Contract for one login flow that takes login data of type T.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface BaseAuthorizationUseCase<T> {

    fun performLogin(loginData: T): Completable
}
