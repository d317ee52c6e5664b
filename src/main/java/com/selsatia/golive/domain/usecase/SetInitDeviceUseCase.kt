/*
 * Contract for storing the device init flag as true or false.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Completable

interface SetInitDeviceUseCase {

    fun setInitDevice(isInit: Boolean): Completable
}
