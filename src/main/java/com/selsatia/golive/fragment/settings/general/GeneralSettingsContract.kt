/*
 * Contract for the general settings screen, covering the device list, the usage statistics opt-in,
 * mobile-network video quality, and the language, password and D2g screens. The view updates the
 * device list either one row at a time or as a whole list. It reports progress through show and
 * hide calls, errors as Error.Codes, and auth failures through their own callback.
 */
package com.selsatia.golive.fragment.settings.general

import android.content.Context
import android.widget.CompoundButton

import com.selsatia.client.integrationlayer.internal.PlayerSettings
import com.selsatia.golive.model.ServiceDevice
import com.selsatia.golive.mvp.BaseContract

import java.util.ArrayList

interface GeneralSettingsContract : BaseContract {

    interface View : BaseContract.BaseView {
        fun initDeviceList(root: android.view.View, devices: ArrayList<ServiceDevice>)
        /**
         * Row update that carries the changed device, its position and the current list length.
         */
        fun updateDeviceListAdapter(position: Int, serviceDevice: ServiceDevice, devicesListLength: Int)
        fun openChangeLanguageScreen()
        fun showProgressView()
        fun hideProgressView()
        fun showRegisteredDevicesCount(registeredDevicesCount: Int, deviceLimit: Int)
        fun initSendUsageStatisticsUI(view: android.view.View)
        fun showErrorDialog(error: com.selsatia.golive.model.Error.Codes)
        fun showAndInitVideoQualityInMobileNetworkContainer(settingsView: android.view.View)
        fun context(): Context
        fun onAuthError()
        /**
         * Overload that replaces the whole list instead of one row.
         */
        fun updateDeviceListAdapter(devices: ArrayList<ServiceDevice>)
        fun hideVideoQualityInMobileNetworkContainer(view: android.view.View)
        fun openD2gSettings()
        fun openChangePasswordScreen()
        fun hideUsageStatisticsLayout(rootView: android.view.View)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun initDeviceList(view: android.view.View)
        fun startDevicesListLoading()
        fun sendDeleteDeviceRequest(position: Int)
        fun initSendUsageStatisticsUi(view: android.view.View)
        fun onSendUsageStatisticsCheckedChanged(compoundButton: CompoundButton)
        fun onChangeLanguageBtnClick()
        fun onBtnDownloadsClick()
        fun onVideoQualitySwitchChanged(isEnabled: Boolean, playerSettings: PlayerSettings)
        fun initVideoQualityInMobileNetwork(view: android.view.View, isEnable: Boolean)
        fun onChangePasswordBtnClick()
    }
}
