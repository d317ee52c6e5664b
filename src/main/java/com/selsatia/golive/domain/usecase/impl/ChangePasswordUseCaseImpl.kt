/*
 * Changes the password by passing the old and new values straight to SettingsRepository. This
 * class adds no checks of its own, and the Completable is returned unchanged.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.domain.usecase.ChangePasswordUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ChangePasswordUseCaseImpl @Inject constructor(
        private val settingsRepository: SettingsRepository
) : ChangePasswordUseCase {

    override fun changePassword(oldPassword: String, newPassword: String): Completable = settingsRepository.changePassword(oldPassword, newPassword)
}
