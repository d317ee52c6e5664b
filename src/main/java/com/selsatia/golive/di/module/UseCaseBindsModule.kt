/*
 * Maps each domain use case interface to its implementation, so classes that inject a use case
 * interface receive the bound implementation class. Each binding is keyed by its return type
 * together with any type arguments. That lets one generic authorization interface carry three
 * separate login bindings side by side. Dagger never calls these abstract methods. It reads their
 * signatures at compile time, so each implementation must be constructible by the graph. Unless an
 * implementation carries a scope annotation, each injection point gets its own instance.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase
import com.selsatia.golive.domain.usecase.ChangePasswordUseCase
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase
import com.selsatia.golive.domain.usecase.DeleteDeviceUseCase
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase
import com.selsatia.golive.domain.usecase.GetChannelsUseCase
import com.selsatia.golive.domain.usecase.GetConnectedAppsUseCase
import com.selsatia.golive.domain.usecase.GetDevicesUseCase
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase
import com.selsatia.golive.domain.usecase.GetEpgUseCase
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase
import com.selsatia.golive.domain.usecase.GetMovieDetailsOfflineUseCase
import com.selsatia.golive.domain.usecase.GetMovieDetailsUseCase
import com.selsatia.golive.domain.usecase.GetPreviewUseCase
import com.selsatia.golive.domain.usecase.GetThumbUseCase
import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase
import com.selsatia.golive.domain.usecase.IsInitDeviceUseCase
import com.selsatia.golive.domain.usecase.LogoutUseCase
import com.selsatia.golive.domain.usecase.OtpUseCase
import com.selsatia.golive.domain.usecase.RefreshTokenUseCase
import com.selsatia.golive.domain.usecase.ReplaceDeviceUseCase
import com.selsatia.golive.domain.usecase.SaveNewChannelOrder
import com.selsatia.golive.domain.usecase.SendAnonymousStatisticsUseCase
import com.selsatia.golive.domain.usecase.ServerSearchRequestUseCase
import com.selsatia.golive.domain.usecase.SetInitDeviceUseCase
import com.selsatia.golive.domain.usecase.SetVideoQualityForMobileNetworkUseCase
import com.selsatia.golive.domain.usecase.impl.ChangePasswordUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.CheckAppVersionUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.CredentialUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.DeleteDeviceUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetChannelEpgUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetChannelsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetConnectedAppsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetDevicesUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetEpgEventUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetEpgUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetFcmTopicsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetMovieDetailsOfflineUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetMovieDetailsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetPreviewUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetThumbUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetTvSeriesEpisodesUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.GetTvSeriesInfoUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.IsInitDeviceUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.IspUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.LoginCredential
import com.selsatia.golive.domain.usecase.impl.LoginIsp
import com.selsatia.golive.domain.usecase.impl.LoginOtp
import com.selsatia.golive.domain.usecase.impl.LoginVoucher
import com.selsatia.golive.domain.usecase.impl.LogoutUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.OtpUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.RefreshTokenUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.ReplaceDeviceUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.SaveNewChannelOrderImpl
import com.selsatia.golive.domain.usecase.impl.SendAnonymousStatisticsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.ServerSearchRequestUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.SetInitDeviceUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.SetVideoQualityForMobileNetworkUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.VoucherUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
interface UseCaseBindsModule {
	/**
	 * A component may hold only one unqualified binding per key, so adding a second implementation
	 * for any interface here is a compile-time duplicate-binding error unless a qualifier
	 * separates them.
	 */
	@Binds
	fun bindChangePasswordUseCase(useCase: ChangePasswordUseCaseImpl): ChangePasswordUseCase
	
	/**
	 * The type argument is part of the key, so a consumer must request exactly
	 * BaseAuthorizationUseCase<LoginCredential>; asking for the raw type or another argument does
	 * not match this binding.
	 */
	@Binds
	fun bindCredentialUseCase(useCase: CredentialUseCaseImpl): BaseAuthorizationUseCase<LoginCredential>
	
	@Binds
	fun bindDeleteDeviceUseCase(useCase: DeleteDeviceUseCaseImpl): DeleteDeviceUseCase
	
	/**
	 * Despite the singular method name, this answers requests for GetDevicesUseCase; renaming the
	 * method changes nothing for consumers.
	 */
	@Binds
	fun bindGetDeviceUseCase(useCase: GetDevicesUseCaseImpl): GetDevicesUseCase
	
	@Binds
	fun bindGetTvSeriesEpisodesUseCase(useCase: GetTvSeriesEpisodesUseCaseImpl): GetTvSeriesEpisodesUseCase
	
	/**
	 * The Otp flow is bound under its own generic interface, OtpUseCase<LoginOtp>, rather than
	 * BaseAuthorizationUseCase, so it is injected by that type.
	 */
	@Binds
	fun bindOtpUseCase(useCase: OtpUseCaseImpl): OtpUseCase<LoginOtp>
	
	/**
	 * Shares the BaseAuthorizationUseCase raw type with the credential and Isp bindings; only
	 * LoginVoucher as the argument keeps this key distinct.
	 */
	@Binds
	fun bindVoucherUseCase(useCase: VoucherUseCaseImpl): BaseAuthorizationUseCase<LoginVoucher>
	
	/**
	 * The third BaseAuthorizationUseCase binding; a consumer needing several login kinds injects
	 * each parameterized type separately.
	 */
	@Binds
	fun bindIspUseCase(useCase: IspUseCaseImpl): BaseAuthorizationUseCase<LoginIsp>
	
	@Binds
	fun bindRefreshTokenUseCase(useCase: RefreshTokenUseCaseImpl): RefreshTokenUseCase
	
	@Binds
	fun bindGetChannelsUseCase(useCase: GetChannelsUseCaseImpl): GetChannelsUseCase
	
	@Binds
	fun bindGetChannelEpgUseCase(useCase: GetChannelEpgUseCaseImpl): GetChannelEpgUseCase
	
	@Binds
	fun bindServerSearchRequestUseCase(useCase: ServerSearchRequestUseCaseImpl): ServerSearchRequestUseCase
	
	@Binds
	fun bindSendAnonymousStatisticsUseCase(useCase: SendAnonymousStatisticsUseCaseImpl): SendAnonymousStatisticsUseCase
	
	@Binds
	fun bindGetPreviewUseCase(useCase: GetPreviewUseCaseImpl): GetPreviewUseCase
	
	@Binds
	fun bindGetMovieDetailsUseCase(useCase: GetMovieDetailsUseCaseImpl): GetMovieDetailsUseCase
	
	/**
	 * The offline movie details use case has its own interface and key. Injecting
	 * GetMovieDetailsUseCase never yields this implementation, and the reverse is also true.
	 */
	@Binds
	fun bindGetMovieDetailsOfflineUseCase(useCase: GetMovieDetailsOfflineUseCaseImpl): GetMovieDetailsOfflineUseCase
	
	@Binds
	fun bindSetVideoQualityForMobileNetworkUseCase(useCase: SetVideoQualityForMobileNetworkUseCaseImpl): SetVideoQualityForMobileNetworkUseCase
	
	@Binds
	fun bindCheckAppVersionUseCase(useCase: CheckAppVersionUseCaseImpl): CheckAppVersionUseCase
	
	@Binds
	fun bindReplaceDeviceUseCase(useCase: ReplaceDeviceUseCaseImpl): ReplaceDeviceUseCase
	
	/**
	 * This interface and its implementation lack the UseCase suffix the other bindings use, so
	 * searches by that suffix miss it.
	 */
	@Binds
	fun bindSaveNewChannelOrder(useCase: SaveNewChannelOrderImpl): SaveNewChannelOrder
	
	@Binds
	fun bindGetEpgUseCase(useCase: GetEpgUseCaseImpl): GetEpgUseCase
	
	@Binds
	fun bindGetEpgEventUseCase(useCase: GetEpgEventUseCaseImpl): GetEpgEventUseCase
	
	@Binds
	fun bindGetConnectedAppsUseCase(useCase: GetConnectedAppsUseCaseImpl): GetConnectedAppsUseCase
	
	@Binds
	fun bindLogoutUseCase(useCase: LogoutUseCaseImpl): LogoutUseCase
	
	@Binds
	fun bindGetThumbUseCase(useCase: GetThumbUseCaseImpl): GetThumbUseCase
	
	@Binds
	fun bindGetTvSeriesInfoUseCase(useCase: GetTvSeriesInfoUseCaseImpl): GetTvSeriesInfoUseCase
	
	/**
	 * The set and is bindings for init device are separate keys with separate implementations, so
	 * each must be injected on its own.
	 */
	@Binds
	fun bindSetInitDeviceUseCase(useCase: SetInitDeviceUseCaseImpl): SetInitDeviceUseCase
	
	@Binds
	fun bindIsInitDeviceUseCase(useCase: IsInitDeviceUseCaseImpl): IsInitDeviceUseCase
	
	/**
	 * Like every binding in this module, this one is active only in a component that includes
	 * UseCaseBindsModule.
	 */
	@Binds
	fun bindGetFcmTopicsUseCase(useCase: GetFcmTopicsUseCaseImpl): GetFcmTopicsUseCase
}
