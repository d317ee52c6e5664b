/*
 * Contract for registering this device and for storing the init flag that records the result.
 */
package com.selsatia.golive.domain.service

import com.selsatia.golive.data.model.DeviceListResponse

import io.reactivex.Completable
import io.reactivex.Single

interface DeviceService {

    fun initDevice(): Single<DeviceListResponse>

    fun setInitDevice(isInit: Boolean): Completable
}
