/*
 * Use case contract exposing the device init flag, like DeviceRepository.isInitDevice.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Single

interface IsInitDeviceUseCase {

    fun isInitDevice(): Single<Boolean>
}
