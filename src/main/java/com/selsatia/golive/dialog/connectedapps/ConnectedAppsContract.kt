/*
 * Pairs the connected-apps dialog's view and presenter: the presenter's loadAppList fetches the
 * list, then passes it to the view's showAppList.
 */
package com.selsatia.golive.dialog.connectedapps

import com.selsatia.golive.model.ConnectedApp
import com.selsatia.golive.mvp.BaseContract

interface ConnectedAppsContract : BaseContract {

    interface View : BaseContract.BaseView {
        fun showAppList(appList: ArrayList<ConnectedApp>)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun loadAppList()
    }
}
