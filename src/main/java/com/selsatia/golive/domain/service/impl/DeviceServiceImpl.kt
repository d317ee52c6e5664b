package com.selsatia.golive.domain.service.impl

import android.content.Context

import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.domain.repository.DeviceRepository
import com.selsatia.golive.domain.service.DeviceService

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class DeviceServiceImpl @Inject constructor(
        private val deviceRepository: DeviceRepository,
        private val context: Context
) : DeviceService {

    override fun initDevice(): Single<DeviceListResponse> = TODO("domain")

    override fun setInitDevice(isInit: Boolean): Completable = deviceRepository.setInitDeviceInSharedPreferences(isInit)
}
