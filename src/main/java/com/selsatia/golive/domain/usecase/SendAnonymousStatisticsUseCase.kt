/*
 * Use case contract for storing the anonymous usage-statistics choice, matching
 * SettingsRepository's setter.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.SendUsageStatistics

import io.reactivex.Completable

interface SendAnonymousStatisticsUseCase {

    fun setSendAnonymousUsageStatistics(sendUsageStatistics: SendUsageStatistics): Completable
}
