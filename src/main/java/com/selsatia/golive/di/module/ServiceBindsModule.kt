/*
 * Maps each domain service interface to its implementation, so Dagger supplies the implementation
 * wherever the interface is injected. The methods have no bodies and are never called; Dagger
 * reads only their parameter and return types, so each implementation class must itself be
 * buildable by the graph.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.domain.service.ClearCacheVodService
import com.selsatia.golive.domain.service.DeleteDeviceService
import com.selsatia.golive.domain.service.DeviceService
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.service.GetFeaturesService
import com.selsatia.golive.domain.service.impl.ClearCacheVodServiceImpl
import com.selsatia.golive.domain.service.impl.DeleteDeviceServiceImpl
import com.selsatia.golive.domain.service.impl.DeviceServiceImpl
import com.selsatia.golive.domain.service.impl.DownloadChannelsServiceImpl
import com.selsatia.golive.domain.service.impl.GetFeaturesServiceImpl

import dagger.Binds
import dagger.Module

@Module
interface ServiceBindsModule {
	
	@Binds
	fun bindDeleteDeviceService(service: DeleteDeviceServiceImpl): DeleteDeviceService
	
	@Binds
	fun bindGetFeaturesService(service: GetFeaturesServiceImpl): GetFeaturesService
	
	/**
	 * The method name plays no part in injection; only the DeviceService return type forms the key
	 * that consumers request.
	 */
	@Binds
	fun bindInitDeviceService(service: DeviceServiceImpl): DeviceService
	
	@Binds
	fun bindDownloadChannelsService(service: DownloadChannelsServiceImpl): DownloadChannelsService

	@Binds
	fun bindClearCacheVodService(service: ClearCacheVodServiceImpl): ClearCacheVodService
}
