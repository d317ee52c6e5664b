/*
 * Asks the device repository whether the device is initialised and returns its Single<Boolean> as
 * is, with no caching or error handling added.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.usecase.IsInitDeviceUseCase

import io.reactivex.Single

import javax.inject.Inject

class IsInitDeviceUseCaseImpl @Inject constructor(
        private val deviceRepository: DeviceRepository
) : IsInitDeviceUseCase {

    override fun isInitDevice(): Single<Boolean> {
        return deviceRepository.isInitDevice()
    }
}
