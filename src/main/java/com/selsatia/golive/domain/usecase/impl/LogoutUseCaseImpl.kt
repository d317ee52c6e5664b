/*
 * Logs out by returning the Completable from AuthRepository.logout as it is, so its errors reach
 * the caller unchanged.
 */
package com.selsatia.golive.domain.usecase.impl

import android.content.Context

import com.selsatia.golive.domain.repository.AuthRepository
import com.selsatia.golive.domain.usecase.LogoutUseCase

import io.reactivex.Completable

import javax.inject.Inject

class LogoutUseCaseImpl @Inject constructor(
        private val authRepository: AuthRepository,
        private val context: Context
) : LogoutUseCase {

    override fun logout(): Completable = authRepository.logout()
}
