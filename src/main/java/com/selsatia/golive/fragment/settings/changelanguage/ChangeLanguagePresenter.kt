/*
 * Turns a fixed list of language codes into the names the view shows and reacts when one is
 * picked. A code that differs from the locale manager's current language is passed to
 * setNewLanguage, and the screen closes either way.
 */
package com.selsatia.golive.fragment.settings.changelanguage

import com.selsatia.golive.App
import com.selsatia.golive.mvp.BasePresenter
import java.util.Locale
import javax.inject.Inject

class ChangeLanguagePresenter @Inject constructor(
    mvpView: ChangeLanguageContract.View
) : BasePresenter<ChangeLanguageContract.View>(mvpView), ChangeLanguageContract.Presenter {

    override fun onBackPressed() {
        mvpView.closeScreen()
    }

    override fun onLanguageItemClick(position: Int) {
        // Row positions index LANGUAGES directly because the list was built from it in the same
        // order. Picking row 1 while the language is "en" gives "fr", so Locale("fr") is sent;
        // picking row 0 only closes the screen.
        if (LANGUAGES[position] != App.getLocaleManager().language) mvpView.setNewLanguage(Locale(LANGUAGES[position]))
        mvpView.closeScreen()
    }

    /** Each language is named in itself, e.g. "Français". */
    override fun prepareLanguageList() {
        // If the current language is not in LANGUAGES, indexOf yields -1.
        mvpView.showLanguageList(LANGUAGES.indexOf(App.getLocaleManager().language),
            LANGUAGES.map { Locale(it).run { getDisplayLanguage(this).replaceFirstChar { c -> c.titlecase(this) } } }.toMutableList())
    }

    private companion object {
        /** The languages the app has strings for: res/values and res/values-fr. */
        val LANGUAGES = listOf("en", "fr")
    }
}
