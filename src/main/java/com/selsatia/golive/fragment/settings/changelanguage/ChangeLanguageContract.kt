/*
 * Declares the language-picker contract, in which the presenter prepares the language list and the
 * selected position, then applies the choice through setNewLanguage and closes the screen.
 */
package com.selsatia.golive.fragment.settings.changelanguage

import com.selsatia.golive.mvp.BaseContract
import java.util.Locale

interface ChangeLanguageContract : BaseContract {

    interface View : BaseContract.BaseView {
        /**
         * The position marks the currently selected entry within the languages list.
         */
        fun showLanguageList(position: Int, languages: MutableList<String>)

        fun setNewLanguage(locale: Locale)

        fun closeScreen()
    }

    interface Presenter : BaseContract.BasePresenter {

        fun onBackPressed()

        fun onLanguageItemClick(position: Int)

        fun prepareLanguageList()
    }

}
