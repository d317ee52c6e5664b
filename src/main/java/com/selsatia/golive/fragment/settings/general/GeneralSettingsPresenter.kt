/*
 * Presenter of the general settings screen: it loads the registered devices and their limit,
 * deletes single devices, and turns switch and button events into use-case calls or view
 * navigation. Device results are observed on the main thread, where devices is changed and the
 * view is told to redraw rows and the count out of the limit. initDeviceList hands the view this
 * very list, which later loads and deletes change in place.
 */
package com.selsatia.golive.fragment.settings.general

import android.view.View
import android.widget.CompoundButton
import com.selsatia.client.integrationlayer.internal.PlayerSettings
import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.domain.usecase.DeleteDeviceUseCase
import com.selsatia.golive.domain.usecase.GetDevicesUseCase
import com.selsatia.golive.domain.usecase.SendAnonymousStatisticsUseCase
import com.selsatia.golive.domain.usecase.SetVideoQualityForMobileNetworkUseCase
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.SendUsageStatistics
import com.selsatia.golive.model.ServiceDevice
import com.selsatia.golive.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GeneralSettingsPresenter @Inject constructor(
    mvpView: GeneralSettingsContract.View,
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val sendAnonymousStatisticsUseCase: SendAnonymousStatisticsUseCase,
    private val setVideoQualityForMobileNetworkUseCase: SetVideoQualityForMobileNetworkUseCase
) : BasePresenter<GeneralSettingsContract.View>(mvpView), GeneralSettingsContract.Presenter {

    /** The list the view's adapter shows; it is changed here and the view told which rows changed. */
    private val devices = ArrayList<ServiceDevice>()
    /**
     * Limit from the last successful load, kept so a delete can redraw the count without loading;
     * 0 until a load succeeds.
     */
    private var deviceLimit = 0

    override fun initDeviceList(view: View) {
        mvpView.initDeviceList(view, devices)
    }

    override fun startDevicesListLoading() {
        // Progress shows on subscribe and hides in doFinally after success or failure; a failure
        // goes to onError and leaves devices as it was.
        getDevicesUseCase.getDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showProgressView() }
            .doFinally { mvpView.hideProgressView() }
            .subscribe({ response ->
                devices.clear()
                // The list is replaced, not merged: a response with 3 devices and limit 5 leaves 3
                // rows and shows 3 of 5.
                devices.addAll(response.deviceList)
                deviceLimit = response.deviceLimit
                mvpView.updateDeviceListAdapter(devices)
                mvpView.showRegisteredDevicesCount(devices.size, deviceLimit)
            }, ::onError)
    }

    override fun sendDeleteDeviceRequest(position: Int) {
        // The id is read now but the row is removed by position on success, so position must still
        // name the same device then.
        deleteDeviceUseCase.deleteDevice(devices[position].id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showProgressView() }
            .doFinally { mvpView.hideProgressView() }
            .subscribe({
                // removeAt returns the removed device for the view: with 4 devices, deleting
                // position 1 passes 1, that device and 3.
                mvpView.updateDeviceListAdapter(position, devices.removeAt(position), devices.size)
                mvpView.showRegisteredDevicesCount(devices.size, deviceLimit)
            }, ::onError)
    }

    private fun onError(throwable: Throwable) {
        // Expects every error to be a LoadDataException; its code picks the auth handler or an
        // error dialog.
        val error = (throwable as LoadDataException).error
        if (error == Error.Codes.NOT_AUTHENTICATED) mvpView.onAuthError() else mvpView.showErrorDialog(error)
    }

    override fun initSendUsageStatisticsUi(view: View) {
        mvpView.initSendUsageStatisticsUI(view)
    }

    override fun onSendUsageStatisticsCheckedChanged(compoundButton: CompoundButton) {
        sendAnonymousStatisticsUseCase.setSendAnonymousUsageStatistics(
            if (compoundButton.isChecked) SendUsageStatistics.ENABLED else SendUsageStatistics.DISABLED
        ).subscribe()
    }

    override fun onChangeLanguageBtnClick() {
        mvpView.openChangeLanguageScreen()
    }

    override fun onBtnDownloadsClick() {
        mvpView.openD2gSettings()
    }

    override fun onVideoQualitySwitchChanged(isEnabled: Boolean, playerSettings: PlayerSettings) {
        // The player is changed only when the stored setting completes; if the write fails, the
        // player keeps its old value.
        setVideoQualityForMobileNetworkUseCase.setLowVideoQualityForMobileNetwork(isEnabled)
            .subscribe { playerSettings.setLowVideoQualityInMobileNetwork(isEnabled) }
    }

    override fun initVideoQualityInMobileNetwork(view: View, isEnable: Boolean) {
        if (isEnable) mvpView.showAndInitVideoQualityInMobileNetworkContainer(view)
        else mvpView.hideVideoQualityInMobileNetworkContainer(view)
    }

    override fun onChangePasswordBtnClick() {
        mvpView.openChangePasswordScreen()
    }
}
