/*
 * Contract for replacing a device, given as a ServiceDevice.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.ServiceDevice

import io.reactivex.Completable

interface ReplaceDeviceUseCase {

    fun replaceDevice(device: ServiceDevice): Completable
}
