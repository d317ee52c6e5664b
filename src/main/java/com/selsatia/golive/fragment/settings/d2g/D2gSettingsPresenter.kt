/*
 * Keeps the D2g video quality and Wi-Fi-only preferences in Settings in step with the screen's
 * radio buttons and switch. initUiState maps the stored quality name to a button id for the view,
 * and reads the Wi-Fi-only flag with true as its default. A quality click maps the button id back
 * to a D2gQuality and saves its name, after warning at most once if a download is running. A
 * Wi-Fi-only change is saved and then announced with a broadcast.
 */
package com.selsatia.golive.fragment.settings.d2g

import android.content.Intent

import com.selsatia.golive.R
import com.selsatia.golive.data.Settings
import com.selsatia.golive.mvp.BasePresenter
import com.selsatia.golive.player.d2g.D2gQuality

import javax.inject.Inject

class D2gSettingsPresenter @Inject constructor(
        mvpView: D2gSettingsContract.View
) : BasePresenter<D2gSettingsContract.View>(mvpView), D2gSettingsContract.Presenter {

    /**
     * Used when no quality has been stored yet; getQuality also falls back to MEDIUM for an
     * unknown button id.
     */
    private val DEFAULT_VIDEO_QUALITY_NAME = D2gQuality.MEDIUM.name

    /**
     * Assigned only in initUiState, so a click handler called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: Settings

    private var isWarningMessageShown: Boolean = false

    override fun initUiState() {
        settings = Settings.getInstance(mvpView!!.getContext())
        val videoQualityName: String = settings.getD2gQuality(DEFAULT_VIDEO_QUALITY_NAME)
        // valueOf throws IllegalArgumentException if the stored name matches no D2gQuality
        // constant.
        val quality = D2gQuality.valueOf(videoQualityName)
        mvpView!!.initVideoQualityUi(getVideoQualityBtnId(quality))
        mvpView!!.initWifiOnlyUi(settings.isD2gWifiOnly(true))
    }

    override fun onVideoQualityItemClicked(checkedId: Int, isDownloadInProgress: Boolean) {
        // The warning does not stop the change: the quality is saved right after the dialog is
        // requested.
        checkDownloadingState(isDownloadInProgress)
        val quality: D2gQuality = getQuality(checkedId)
        settings.saveD2gQuality(quality.name)
    }

    override fun onWifiOnlyItemClicked(isChecked: Boolean, isDownloadInProgress: Boolean) {
        settings.setD2gWifiOnly(isChecked)
        mvpView!!.getContext().sendBroadcast(Intent("selsatia.wifi.SETTINGS_CHANGED"))
    }

    // Shows the warning only once per presenter while a download is running
    private fun checkDownloadingState(isDownloadInProgress: Boolean){
        if (  isDownloadInProgress && !isWarningMessageShown){
            mvpView!!.showOkDialog(R.string.settings_d2g_warning_message)
            isWarningMessageShown = true
        }
    }

    private fun getVideoQualityBtnId(quality: D2gQuality): Int {
        return when (quality) {
            D2gQuality.HIGH -> R.id.rbtn_high
            D2gQuality.MEDIUM -> R.id.rbtn_medium
            D2gQuality.LOW -> R.id.rbtn_low
        }
    }

    private fun getQuality(btnId: Int): D2gQuality {
        return when (btnId) {
            R.id.rbtn_high -> D2gQuality.HIGH
            R.id.rbtn_medium -> D2gQuality.MEDIUM
            R.id.rbtn_low -> D2gQuality.LOW
            else -> D2gQuality.MEDIUM
        }
    }
}
