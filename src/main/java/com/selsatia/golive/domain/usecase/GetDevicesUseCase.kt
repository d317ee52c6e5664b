/*
 * Contract for getting the device list as one DeviceListResponse.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.data.model.DeviceListResponse

import io.reactivex.Single

interface GetDevicesUseCase {

    fun getDevices(): Single<DeviceListResponse>
}
