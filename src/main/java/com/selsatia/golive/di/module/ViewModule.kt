/*
 * Binds activities, fragments and a dialog to the View interfaces of their contracts. Code that
 * injects a contract View then receives the screen instance itself. Dagger can only satisfy these
 * bindings where the component can already supply the concrete activity, fragment or dialog. Where
 * one View type has several implementations, @Named strings keep the keys apart. A consumer must
 * repeat the same string and type to get the intended screen.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.NotificationProgressBarActivity
import com.selsatia.golive.activity.login.LoginActivity
import com.selsatia.golive.activity.startplay.StartPlayContract
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsContract
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialog
import com.selsatia.golive.fragment.search.SearchContract
import com.selsatia.golive.fragment.search.SearchFragment
import com.selsatia.golive.fragment.settings.SettingsContract
import com.selsatia.golive.fragment.settings.SettingsFragment
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageContract
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordContract
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsContract
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment
import com.selsatia.golive.fragment.settings.general.GeneralSettingsContract
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragment
import com.selsatia.golive.fragment.tvguide.TvGuideContract
import com.selsatia.golive.fragment.tvguide.TvGuideFragment
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragment
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragment
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListContract
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragment
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragment
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsContract
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoContract
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesContract
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

@Module
interface ViewModule {
	
	//activity
	@Binds
	@Named("LoginActivity")
	fun bindStartPlayViewLoginView(activity: LoginActivity): StartPlayContract.View
	
	@Binds
	@Named("NotificationProgressBarActivity")
	fun bindStartPlayViewNotificationProgressBarView(activity: NotificationProgressBarActivity): StartPlayContract.View
	
	//fragment
	@Binds
	fun bindSettingsView(fragment: SettingsFragment): SettingsContract.View
	
	@Binds
	fun bindTvGuideView(fragment: TvGuideFragment): TvGuideContract.View
	
	@Binds
	fun bindChangeLanguageView(fragment: ChangeLanguageFragment): ChangeLanguageContract.View
	
	@Binds
	fun bindChangePasswordView(fragment: ChangePasswordFragment): ChangePasswordContract.View
	
	@Binds
	fun bindD2gSettingsView(fragment: D2gSettingsFragment): D2gSettingsContract.View
	
	@Binds
	fun bindGeneralSettingsView(fragment: GeneralSettingsFragment): GeneralSettingsContract.View
	
	@Binds
	fun bindSearchView(fragment: SearchFragment): SearchContract.View
	
	/**
	 * The qualifier "Movie" is reused below for CategoryVodsContract.View. A key is the qualifier
	 * plus the type, so the two do not clash. A request for VodCategoryListContract.View named
	 * "Movie" yields MovieCategoryListFragment.
	 */
	@Binds
	@Named("Movie")
	fun bindMovieCategoryListFragment(fragment: MovieCategoryListFragment): VodCategoryListContract.View
	
	@Binds
	@Named("Movie")
	fun bindCategoryMoviesFragment(fragment: CategoryMoviesFragment): CategoryVodsContract.View
	
	/**
	 * Pairs with the "Movie" binding above for the same CategoryVodsContract.View type.
	 * Misspelling either qualifier string at an injection site leaves that request without a
	 * matching binding.
	 */
	@Binds
	@Named("TvSeries")
	fun bindCategoryTvSeriesFragment(fragment: CategoryTvSeriesFragment): CategoryVodsContract.View
	
	@Binds
	fun bindMovieItemInfoView(fragment: MovieItemInfoFragment): MovieItemInfoContract.View
	
	@Binds
	fun bindTvSeriesItemInfoView(fragment: TvSeriesFragment): TvSeriesContract.View
	
	/**
	 * Completes the "Movie"/"TvSeries" pairing for VodCategoryListContract.View. Each qualifier
	 * therefore names one list view and one category view.
	 */
	@Binds
	@Named("TvSeries")
	fun bindTvSeriesCategoryListFragment(fragment: TvSeriesCategoryListFragment): VodCategoryListContract.View
	
	//dialog
	@Binds
	fun bindConnectedAppsDialogView(dialog: ConnectedAppsDialog): ConnectedAppsContract.View
}
