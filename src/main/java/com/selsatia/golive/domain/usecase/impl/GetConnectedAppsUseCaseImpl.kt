/*
 * Reads the connected apps list from SettingsRepository and returns that Single unchanged. No
 * sorting or filtering is added here.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.domain.usecase.GetConnectedAppsUseCase
import com.selsatia.golive.model.ConnectedApp

import io.reactivex.Single

import javax.inject.Inject

class GetConnectedAppsUseCaseImpl @Inject constructor(
        private val settingsRepository: SettingsRepository
) : GetConnectedAppsUseCase {

    override fun getConnectedApps(): Single<List<ConnectedApp>> = settingsRepository.getConnectedApps()
}
