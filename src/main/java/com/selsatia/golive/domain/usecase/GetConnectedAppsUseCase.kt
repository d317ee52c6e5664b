/*
 * Contract for getting the list of connected apps as a Single.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.ConnectedApp

import io.reactivex.Single

interface GetConnectedAppsUseCase {

    fun getConnectedApps(): Single<List<ConnectedApp>>
}
