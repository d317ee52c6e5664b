package com.selsatia.golive.fragment.settings.changelanguage

import com.selsatia.golive.mvp.BasePresenter
import javax.inject.Inject

class ChangeLanguagePresenter @Inject constructor(
    mvpView: ChangeLanguageContract.View
) : BasePresenter<ChangeLanguageContract.View>(mvpView), ChangeLanguageContract.Presenter {

    override fun onBackPressed() {
        mvpView.closeScreen()
    }

    override fun onLanguageItemClick(position: Int) {
        TODO("search-settings")
    }

    override fun prepareLanguageList() {
        TODO("search-settings")
    }
}
