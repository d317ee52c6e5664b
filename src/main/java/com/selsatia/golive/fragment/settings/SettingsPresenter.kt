/*
 * Presenter for the settings screen. It locks the side-menu gesture while the screen is resumed,
 * opens the menu on request, and runs logout through LogoutUseCase.
 */
package com.selsatia.golive.fragment.settings

import com.selsatia.golive.domain.usecase.LogoutUseCase
import com.selsatia.golive.fcm.GoLiveFcmUtil
import com.selsatia.golive.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SettingsPresenter @Inject constructor(mvpView: SettingsContract.View,
                                            private val logoutUseCase: LogoutUseCase) : BasePresenter<SettingsContract.View>(mvpView), SettingsContract.Presenter {

    /**
     * Paired with onPause, so the gesture is disabled only while this screen is in front.
     */
    override fun onResume() {
        mvpView.disableSideMenuGesture(true)
    }

    override fun onPause() {
        mvpView.disableSideMenuGesture(false)
    }

    override fun onOpenSideMenuBtnClicked() {
        mvpView.openSideMenu()
    }

    /**
     * doOnSubscribe unsubscribes from push topics before the logout work starts. doOnTerminate
     * fires on both success and error, so the user always reaches login.
     */
    override fun logoutBtnClicked() {
        logoutUseCase.logout()
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { GoLiveFcmUtil.unsubscribeTopics(mvpView.context) }
            .doOnTerminate { mvpView.transferToLogin() }
            .subscribe()
    }
}
