/*
 * Contract for deleting one device by its id; completes with no value.
 */
package com.selsatia.golive.domain.service

import io.reactivex.Completable

interface DeleteDeviceService {

    fun deleteDevice(deviceId: String): Completable
}
