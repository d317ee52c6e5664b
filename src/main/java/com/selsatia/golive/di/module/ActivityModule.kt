/*
 * Registers, via Dagger's ContributesAndroidInjector, a generated subcomponent for each of six
 * activities, listing the modules each subcomponent installs. Modules listed for an activity exist
 * only in that activity's subcomponent, so a fragment whose provider module is missing from its
 * host activity's list cannot be injected there. SearchFragmentProvider, ViewModule and
 * PresenterProvideModule appear in more than one list, and each subcomponent gets its own copy of
 * their bindings. The two player activities list no modules and see only what the parent component
 * binds.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.SelsatiaFragmentActivity
import com.selsatia.golive.GuideActivity
import com.selsatia.golive.NotificationProgressBarActivity
import com.selsatia.golive.VideoPlayerActivity
import com.selsatia.golive.VodCatchupPlayerActivity
import com.selsatia.golive.activity.login.LoginActivity
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialogProvider
import com.selsatia.golive.fragment.live.PhoneGuideFragmentProvider
import com.selsatia.golive.fragment.live.TabletGuideFragmentProvider
import com.selsatia.golive.fragment.login.CredentialLoginFragmentProvider
import com.selsatia.golive.fragment.login.DeviceLimitFragmentProvider
import com.selsatia.golive.fragment.login.IspLoginFragmentProvider
import com.selsatia.golive.fragment.login.LoginOptionsFragmentProvider
import com.selsatia.golive.fragment.login.OtpLoginFragmentProvider
import com.selsatia.golive.fragment.login.VoucherLoginFragmentProvider
import com.selsatia.golive.fragment.search.SearchFragmentProvider
import com.selsatia.golive.fragment.settings.SettingsFragmentProvider
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragmentProvider
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragmentProvider
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragmentProvider
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragmentProvider
import com.selsatia.golive.fragment.tvguide.TvGuideFragmentProvider
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragmentProvider
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragmentProvider
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragmentProvider
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragmentProvider
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragmentProvider
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragmentProvider
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    /**
     * If a provider is dropped from this list, AndroidInjection for its fragments inside
     * SelsatiaFragmentActivity fails at runtime with no injector factory bound, even though
     * everything still compiles.
     */
    @ContributesAndroidInjector(
        modules = [
            CategoryMoviesFragmentProvider::class,
            CategoryTvSeriesFragmentProvider::class,
            MovieItemInfoFragmentProvider::class,
            TvSeriesFragmentProvider::class,
            SearchFragmentProvider::class,
            GeneralSettingsFragmentProvider::class,
            ChangePasswordFragmentProvider::class,
            D2gSettingsFragmentProvider::class,
            ChangeLanguageFragmentProvider::class
        ]
    )
    abstract fun contributeSelsatiaFragmentActivity(): SelsatiaFragmentActivity

    @ContributesAndroidInjector(
        modules = [
            TvGuideFragmentProvider::class,
            MovieCategoryListFragmentProvider::class,
            TvSeriesCategoryListFragmentProvider::class,
            PresenterProvideModule::class,
            ViewModule::class,
            SearchFragmentProvider::class,
            PhoneGuideFragmentProvider::class,
            TabletGuideFragmentProvider::class,
            SettingsFragmentProvider::class,
            ConnectedAppsDialogProvider::class
        ]
    )
    abstract fun contributeGuideActivity(): GuideActivity

    @ContributesAndroidInjector(
        modules = [
            CredentialLoginFragmentProvider::class,
            DeviceLimitFragmentProvider::class,
            IspLoginFragmentProvider::class,
            LoginOptionsFragmentProvider::class,
            OtpLoginFragmentProvider::class,
            VoucherLoginFragmentProvider::class,
            ViewModule::class,
            PresenterProvideModule::class
        ]
    )
    abstract fun contributeLoginActivity(): LoginActivity

    /**
     * No fragment providers, only the view and presenter modules, so the activity's own fields are
     * the only targets for these bindings.
     */
    @ContributesAndroidInjector(
        modules = [
            ViewModule::class,
            PresenterProvideModule::class
        ]
    )
    abstract fun contributeNotificationProgressBarActivity(): NotificationProgressBarActivity

    /**
     * An empty module list means these player activities can be injected only with bindings from
     * the parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeVideoPlayerActivity(): VideoPlayerActivity

    @ContributesAndroidInjector
    abstract fun contributeVodCatchupPlayerActivity(): VodCatchupPlayerActivity
}
