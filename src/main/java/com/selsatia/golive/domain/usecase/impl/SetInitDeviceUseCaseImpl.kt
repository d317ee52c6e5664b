/*
 * Records whether the device counts as initialised by passing the flag to the device service.
 * Completion or failure comes straight from it.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.usecase.SetInitDeviceUseCase

import io.reactivex.Completable

import javax.inject.Inject

class SetInitDeviceUseCaseImpl @Inject constructor(
        private val deviceService: DeviceService
) : SetInitDeviceUseCase {

    override fun setInitDevice(isInit: Boolean): Completable = deviceService.setInitDevice(isInit)
}
