/*
 * Maps nine concrete presenter classes to their contract Presenter interfaces with @Binds, so code
 * that asks for the interface gets the concrete class. Dagger must be able to obtain each concrete
 * class from the graph, for example through an @Inject constructor, or the binding fails to
 * compile. No scope is applied here, so each request gets a new presenter unless the concrete
 * class is scoped itself. Unlike PresenterProvideModule, nothing needs a name qualifier, since
 * each interface has one implementation.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.dialog.connectedapps.ConnectedAppsContract
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsPresenter
import com.selsatia.golive.fragment.search.SearchContract
import com.selsatia.golive.fragment.search.SearchPresenter
import com.selsatia.golive.fragment.settings.SettingsContract
import com.selsatia.golive.fragment.settings.SettingsPresenter
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageContract
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguagePresenter
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordContract
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordPresenter
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsContract
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsPresenter
import com.selsatia.golive.fragment.settings.general.GeneralSettingsContract
import com.selsatia.golive.fragment.settings.general.GeneralSettingsPresenter
import com.selsatia.golive.fragment.tvguide.TvGuideContract
import com.selsatia.golive.fragment.tvguide.TvGuidePresenter
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoContract
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoPresenter
import dagger.Binds
import dagger.Module

@Module
interface PresenterBindModule {

    @Binds
    fun bindTvGuidePresenter(presenter: TvGuidePresenter): TvGuideContract.Presenter
    @Binds
    fun bindSettingsPresenter(presenter: SettingsPresenter): SettingsContract.Presenter
    @Binds
    fun bindGeneralSettingsPresenter(presenter: GeneralSettingsPresenter): GeneralSettingsContract.Presenter
    @Binds
    fun bindChangePasswordPresenter(presenter: ChangePasswordPresenter): ChangePasswordContract.Presenter
    @Binds
    fun bindChangeLanguagePresenter(presenter: ChangeLanguagePresenter): ChangeLanguageContract.Presenter
    @Binds
    fun bindD2gSettingsPresenter(presenter: D2gSettingsPresenter): D2gSettingsContract.Presenter
    @Binds
    fun bindMovieItemInfoPresenter(presenter: MovieItemInfoPresenter): MovieItemInfoContract.Presenter
    @Binds
    fun bindSearchPresenter(presenter: SearchPresenter): SearchContract.Presenter
    /**
     * A new presenter needs one more method of the same shape; binding a second class to an
     * interface already listed is a duplicate-binding error.
     */
    @Binds
    fun bindConnectedAppsPresenter(presenter: ConnectedAppsPresenter): ConnectedAppsContract.Presenter
}
