/*
 * Stores the user's choice of low video quality on mobile networks in the settings repository. The
 * Completable signals when the setting is saved or fails.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.domain.usecase.SetVideoQualityForMobileNetworkUseCase

import io.reactivex.Completable

import javax.inject.Inject

class SetVideoQualityForMobileNetworkUseCaseImpl @Inject constructor(
        private val settingsRepository: SettingsRepository
) : SetVideoQualityForMobileNetworkUseCase {

    override fun setLowVideoQualityForMobileNetwork(isEnabled: Boolean): Completable = settingsRepository.setLowVideoQualityForMobileNetwork(isEnabled)
}
