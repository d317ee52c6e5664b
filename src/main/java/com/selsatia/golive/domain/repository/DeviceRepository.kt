/*
 * Abstracts device handling: a locally stored init flag, plus remote calls to list, register and
 * delete devices. Registering yields the same DeviceListResponse type as listing.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.model.Device

import io.reactivex.Completable
import io.reactivex.Single

interface DeviceRepository {

    fun isInitDevice(): Single<Boolean>

    fun setInitDeviceInSharedPreferences(isInit: Boolean): Completable

    fun getDevices(): Single<DeviceListResponse>

    fun initDevice(device: Device): Single<DeviceListResponse>

    fun deleteDevices(deviceId: String): Completable
}
