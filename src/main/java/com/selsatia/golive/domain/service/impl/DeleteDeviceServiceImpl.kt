/*
 * Deletes one device by id by calling the device repository's deleteDevices. The Completable is
 * returned unchanged, so its errors reach the caller as they are.
 */
package com.selsatia.golive.domain.service.impl

import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.service.DeleteDeviceService

import io.reactivex.Completable

import javax.inject.Inject

class DeleteDeviceServiceImpl @Inject constructor(
        private val deviceRepository: DeviceRepository
) : DeleteDeviceService {

    override fun deleteDevice(deviceId: String): Completable = deviceRepository.deleteDevices(deviceId)
}
