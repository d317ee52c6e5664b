/*
 * Contract for deleting one device by id; completes with no value.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface DeleteDeviceUseCase {

    fun deleteDevice(deviceId: String): Completable
}
