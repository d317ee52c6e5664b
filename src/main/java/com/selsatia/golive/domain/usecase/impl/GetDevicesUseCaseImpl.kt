/*
 * Gets the device list straight from DeviceRepository.getDevices. DeviceServiceImpl registers this
 * device through the same repository.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.usecase.GetDevicesUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetDevicesUseCaseImpl @Inject constructor(
        private val deviceRepository: DeviceRepository
) : GetDevicesUseCase {

    override fun getDevices(): Single<DeviceListResponse> = deviceRepository.getDevices()
}
