/*
 * Abstracts settings changes (password, low video quality on mobile networks, anonymous usage
 * statistics) and reading the list of connected apps.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.model.ConnectedApp
import com.selsatia.golive.model.SendUsageStatistics

import io.reactivex.Completable
import io.reactivex.Single

interface SettingsRepository {

    fun changePassword(oldPassword: String, newPassword: String): Completable

    fun setLowVideoQualityForMobileNetwork(isEnabled: Boolean): Completable

    fun setSendAnonymousUsageStatistics(sendUsageStatistics: SendUsageStatistics): Completable

    fun getConnectedApps(): Single<List<ConnectedApp>>
}
