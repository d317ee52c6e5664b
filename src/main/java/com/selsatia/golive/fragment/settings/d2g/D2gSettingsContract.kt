/*
 * Contract for the D2g settings screen: the presenter pushes stored settings into the view, and
 * the view reports clicks along with whether a download is running.
 */
package com.selsatia.golive.fragment.settings.d2g

import android.content.Context

import com.selsatia.golive.mvp.BaseContract

interface D2gSettingsContract : BaseContract {

    interface View : BaseContract.BaseView {

        /**
         * Takes the resource id of the radio button to check, not a quality value.
         */
        fun initVideoQualityUi(checkedBtnId: Int)

        fun initWifiOnlyUi(isChecked: Boolean)

        fun getContext(): Context

        fun showOkDialog(message: Int)
    }

    interface Presenter : BaseContract.BasePresenter {

        fun onWifiOnlyItemClicked(isChecked: Boolean, isDownloadInProgress: Boolean)

        fun onVideoQualityItemClicked(checkedId: Int, isDownloadInProgress: Boolean)

        fun initUiState()
    }
}
