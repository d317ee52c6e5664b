/*
 * Builds an Rx function that saves a refreshed token to preferences and then emits that same token
 * downstream.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.model.BasToken

import io.reactivex.SingleSource
import io.reactivex.functions.Function

fun refreshTokenMapper(useCase: RefreshTokenUseCaseImpl): Function<BasToken, SingleSource<out Any>> =
        Function { useCase.authRepository.saveTokenInPreferences(it).toSingleDefault(it) }
