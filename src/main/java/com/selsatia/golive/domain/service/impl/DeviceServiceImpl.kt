/*
 * Registers the device through the repository and stores the outcome in the init flag that
 * setInitDevice writes. On success the flag is set to true, and the response is emitted only after
 * that write completes. On a LoadDataException carrying DEVICE_LIMIT_EXCEEDED, the flag is set to
 * false and the original error is rethrown. A failure of that write replaces the original error.
 * Any other error passes through without touching the flag.
 */
package com.selsatia.golive.domain.service.impl

import android.content.Context

import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.model.Device
import com.selsatia.golive.model.Error
import com.selsatia.golive.player.AndroidDeviceIdentifier

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class DeviceServiceImpl @Inject constructor(
        private val deviceRepository: DeviceRepository,
        private val context: Context
) : DeviceService {

    /** Registers this device; the init flag records whether it got a place (false at the device limit). */
    override fun initDevice(): Single<DeviceListResponse> =
            Single.defer {
                // Deferred so that the device identifier and the generated name are computed on
                // each subscription, not when initDevice() is called.
                deviceRepository.initDevice(Device(AndroidDeviceIdentifier.getUniqueDeviceIdentifier(context), "Android", Device.generateName()))
            }.flatMap { setInitDevice(true).toSingleDefault(it) }
                    .onErrorResumeNext { e: Throwable ->
                        if ((e as? LoadDataException)?.error == Error.Codes.DEVICE_LIMIT_EXCEEDED) setInitDevice(false).andThen(Single.error(e))
                        else Single.error(e)
                    }

    /**
     * Both outcomes of initDevice store their flag through this method.
     */
    override fun setInitDevice(isInit: Boolean): Completable = deviceRepository.setInitDeviceInSharedPreferences(isInit)
}
