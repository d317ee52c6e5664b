/*
 * Loads the connected-app list through the use case and shows it in the dialog's view. loadAppList
 * subscribes with results observed on the Android main thread, and each emitted list goes to
 * appListLoaded, which logs it and copies it into an ArrayList for the view.
 */
package com.selsatia.golive.dialog.connectedapps

import com.selsatia.golive.domain.usecase.GetConnectedAppsUseCase
import com.selsatia.golive.model.ConnectedApp
import com.selsatia.golive.mvp.BasePresenter
import com.selsatia.golive.utils.Log

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ConnectedAppsPresenter @Inject constructor(
        mvpView: ConnectedAppsContract.View,
        private val getConnectedAppsUseCase: GetConnectedAppsUseCase
) : BasePresenter<ConnectedAppsContract.View>(mvpView), ConnectedAppsContract.Presenter {

    companion object {

        private val TAG = ConnectedAppsPresenter::class.java.simpleName
    }

    override fun loadAppList() {
        getConnectedAppsUseCase.getConnectedApps()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ::appListLoaded,
                        { throw IllegalStateException("Check XML file parsing .../res/raw/connected_apps.xml")
                        })
    }

    private fun appListLoaded(appList: List<ConnectedApp>) {
        Log.d(TAG, "App list loaded: $appList")
        // mvpView is nullable, so when no view is present the loaded list is dropped.
        mvpView?.showAppList(ArrayList(appList))
    }
}
