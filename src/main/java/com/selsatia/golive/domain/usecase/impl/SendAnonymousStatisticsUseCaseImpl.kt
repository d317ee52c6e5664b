/*
 * Saves the user's choice about anonymous usage statistics through the settings repository and
 * returns its Completable directly, so completion and errors come from the repository.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.domain.usecase.SendAnonymousStatisticsUseCase
import com.selsatia.golive.model.SendUsageStatistics

import io.reactivex.Completable

import javax.inject.Inject

class SendAnonymousStatisticsUseCaseImpl @Inject constructor(
        private val settingsRepository: SettingsRepository
) : SendAnonymousStatisticsUseCase {

    override fun setSendAnonymousUsageStatistics(sendUsageStatistics: SendUsageStatistics): Completable {
        return settingsRepository.setSendAnonymousUsageStatistics(sendUsageStatistics)
    }
}
