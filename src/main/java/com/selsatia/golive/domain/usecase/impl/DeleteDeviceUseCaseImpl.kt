/*
 * Deletes a device by id through DeleteDeviceService, which calls the repository's deleteDevices.
 * The Completable passes through both layers unchanged.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.service.DeleteDeviceService
import com.selsatia.golive.domain.usecase.DeleteDeviceUseCase

import io.reactivex.Completable

import javax.inject.Inject

class DeleteDeviceUseCaseImpl @Inject constructor(
        private val deleteDeviceService: DeleteDeviceService
) : DeleteDeviceUseCase {

    override fun deleteDevice(deviceId: String): Completable = deleteDeviceService.deleteDevice(deviceId)
}
