/*
 * Device registration on top of MainApi and an init flag in SecureStorage. The three network calls
 * subscribe on the io scheduler and pass through withErrorHandler, then withRefreshToken. The flag
 * methods touch SecureStorage on the subscribing thread, when subscribed.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.SecureStorage
import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.Device
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val secureStorage: SecureStorage
) : DeviceRepository {

    /**
     * fromCallable reads the flag at subscription time, not when the Single is created.
     */
    override fun isInitDevice(): Single<Boolean> = Single.fromCallable { secureStorage.isInitDevice }

    override fun setInitDeviceInSharedPreferences(isInit: Boolean): Completable =
        Completable.fromAction { secureStorage.setInitDevice(isInit) }

    override fun getDevices(): Single<DeviceListResponse> =
        mainApi.getDevices()
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    override fun initDevice(device: Device): Single<DeviceListResponse> =
        mainApi.initDevice(device)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /**
     * Removes the one device with the given id; as a Completable its reply body is ignored.
     */
    override fun deleteDevices(deviceId: String): Completable =
        mainApi.deleteDevice(deviceId)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
}
