package com.selsatia.golive.fragment.settings.general

import android.view.View
import android.widget.CompoundButton
import com.selsatia.client.integrationlayer.internal.PlayerSettings
import com.selsatia.golive.domain.usecase.DeleteDeviceUseCase
import com.selsatia.golive.domain.usecase.GetDevicesUseCase
import com.selsatia.golive.domain.usecase.SendAnonymousStatisticsUseCase
import com.selsatia.golive.domain.usecase.SetVideoQualityForMobileNetworkUseCase
import com.selsatia.golive.mvp.BasePresenter
import javax.inject.Inject

class GeneralSettingsPresenter @Inject constructor(
    mvpView: GeneralSettingsContract.View,
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val sendAnonymousStatisticsUseCase: SendAnonymousStatisticsUseCase,
    private val setVideoQualityForMobileNetworkUseCase: SetVideoQualityForMobileNetworkUseCase
) : BasePresenter<GeneralSettingsContract.View>(mvpView), GeneralSettingsContract.Presenter {

    override fun initDeviceList(view: View) {
        TODO("search-settings")
    }

    override fun startDevicesListLoading() {
        TODO("search-settings")
    }

    override fun sendDeleteDeviceRequest(position: Int) {
        TODO("search-settings")
    }

    override fun initSendUsageStatisticsUi(view: View) {
        TODO("search-settings")
    }

    override fun onSendUsageStatisticsCheckedChanged(compoundButton: CompoundButton) {
        TODO("search-settings")
    }

    override fun onChangeLanguageBtnClick() {
        mvpView.openChangeLanguageScreen()
    }

    override fun onBtnDownloadsClick() {
        mvpView.openD2gSettings()
    }

    override fun onVideoQualitySwitchChanged(isEnabled: Boolean, playerSettings: PlayerSettings) {
        TODO("search-settings")
    }

    override fun initVideoQualityInMobileNetwork(view: View, isEnable: Boolean) {
        if (isEnable) mvpView.showAndInitVideoQualityInMobileNetworkContainer(view)
        else mvpView.hideVideoQualityInMobileNetworkContainer(view)
    }

    override fun onChangePasswordBtnClick() {
        mvpView.openChangePasswordScreen()
    }
}
