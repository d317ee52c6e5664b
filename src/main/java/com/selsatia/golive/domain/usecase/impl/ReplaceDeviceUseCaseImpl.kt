/*
 * Moves the session from an old device slot to this device. The given device is deleted first,
 * then this device is initialised, then the channel lists are downloaded. Each step starts only
 * after the previous one completes.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.service.DeleteDeviceService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.usecase.ReplaceDeviceUseCase
import com.selsatia.golive.model.ServiceDevice

import io.reactivex.Completable

import javax.inject.Inject

class ReplaceDeviceUseCaseImpl @Inject constructor(
        private val deleteDeviceService: DeleteDeviceService,
        private val deviceService: DeviceService,
        private val downloadChannelsService: DownloadChannelsService
) : ReplaceDeviceUseCase {

    /**
     * The andThen chain stops at the first failure, and the Completable ends with that error. Only
     * completion matters here, because the init and download results are dropped by ignoreElement.
     */
    override fun replaceDevice(device: ServiceDevice): Completable =
            deleteDeviceService.deleteDevice(device.id)
                    .andThen(deviceService.initDevice().ignoreElement())
                    .andThen(downloadChannelsService.downloadChannelsAndNonEntitledChannels().ignoreElement())
}
