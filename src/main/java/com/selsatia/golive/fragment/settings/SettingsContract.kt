/*
 * Declares the settings screen contract, in which the presenter controls side-menu gesture
 * locking, opening the menu and logout, while the view carries them out.
 */
package com.selsatia.golive.fragment.settings

import android.content.Context
import com.selsatia.golive.mvp.BaseContract

interface SettingsContract : BaseContract {

    interface View : BaseContract.BaseView {
        val context: Context?

        fun setProgressVisibility(visibility: Int)

        fun openSideMenu()

        /**
         * Called with true on resume and false on pause, so it must be reversible.
         */
        fun disableSideMenuGesture(isDisabled: Boolean)

        fun transferToLogin()
    }

    interface Presenter : BaseContract.BasePresenter {
        fun onResume()

        fun onPause()

        fun onOpenSideMenuBtnClicked()

        fun logoutBtnClicked()
    }
}
