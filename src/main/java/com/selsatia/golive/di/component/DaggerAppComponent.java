/*
 * Builds and holds the app's object graph. One DaggerAppComponent per App is created through
 * factory(); it owns shared singletons for storage, databases, remote APIs and repositories, and
 * it builds new use cases, services and presenters on each request. Injection starts when
 * inject(App) gives the application a dispatcher keyed by activity class. Each activity then gets
 * its own inner subcomponent, whose dispatcher adds the fragments that activity may host. Fragment
 * subcomponents are nested inside their activity's and call back into the outer graph for use
 * cases, so every repository they reach is the one cached at application level. The
 * application-level providers are wired once in initialize, during construction, so they exist
 * before any inject call.
 */
package com.selsatia.golive.di.component;

import android.content.Context;

import com.selsatia.golive.App;
import com.selsatia.golive.BaseContentActivity_MembersInjector;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.GuideActivity_MembersInjector;
import com.selsatia.golive.NotificationProgressBarActivity;
import com.selsatia.golive.NotificationProgressBarActivity_MembersInjector;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.activity.login.LoginActivity_MembersInjector;
import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.data.Cache;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.ZoomThumbsCache;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.data.remote.AuthApi;
import com.selsatia.golive.data.remote.MainApi;
import com.selsatia.golive.data.repository.AuthRepositoryImpl;
import com.selsatia.golive.data.repository.AuthRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.CheckAppVersionRepositoryImpl;
import com.selsatia.golive.data.repository.CheckAppVersionRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.DeviceRepositoryImpl;
import com.selsatia.golive.data.repository.DeviceRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.EpgRepositoryImpl;
import com.selsatia.golive.data.repository.EpgRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.FeatureRepositoryImpl;
import com.selsatia.golive.data.repository.FeatureRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.FirebaseRepositoryImpl;
import com.selsatia.golive.data.repository.FirebaseRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.MovieRepositoryImpl;
import com.selsatia.golive.data.repository.MovieRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.SearchRepositoryImpl;
import com.selsatia.golive.data.repository.SearchRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.SettingsRepositoryImpl;
import com.selsatia.golive.data.repository.SettingsRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.ThumbRepositoryImpl;
import com.selsatia.golive.data.repository.ThumbRepositoryImpl_Factory;
import com.selsatia.golive.data.repository.TvSeriesRepositoryImpl;
import com.selsatia.golive.data.repository.TvSeriesRepositoryImpl_Factory;
import com.selsatia.golive.di.module.ActivityModule_ContributeSelsatiaFragmentActivity.SelsatiaFragmentActivitySubcomponent;
import com.selsatia.golive.di.module.ActivityModule_ContributeGuideActivity.GuideActivitySubcomponent;
import com.selsatia.golive.di.module.ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent;
import com.selsatia.golive.di.module.ActivityModule_ContributeNotificationProgressBarActivity.NotificationProgressBarActivitySubcomponent;
import com.selsatia.golive.di.module.ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent;
import com.selsatia.golive.di.module.ActivityModule_ContributeVodCatchupPlayerActivity.VodCatchupPlayerActivitySubcomponent;
import com.selsatia.golive.di.module.DataModule;
import com.selsatia.golive.di.module.DataModule_ProvideCacheFactory;
import com.selsatia.golive.di.module.DataModule_ProvideDbD2gHelperFactory;
import com.selsatia.golive.di.module.DataModule_ProvideDbEpgHelperFactory;
import com.selsatia.golive.di.module.DataModule_ProvideDbVodHelperFactory;
import com.selsatia.golive.di.module.DataModule_ProvideSecureStorageFactory;
import com.selsatia.golive.di.module.DataModule_ProvideSettingsFactory;
import com.selsatia.golive.di.module.DataModule_ProvideZoomThumbsCacheFactory;
import com.selsatia.golive.di.module.PresenterProvideModule;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideCategoryMoviesPresenterFactory;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideMovieCategoryListPresenterFactory;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideStartPlayerNotificationProgressBarActivityPresenterFactory;
import com.selsatia.golive.di.module.PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory;
import com.selsatia.golive.di.module.RemoteModule;
import com.selsatia.golive.di.module.RemoteModule_ProvideAuthApiFactory;
import com.selsatia.golive.di.module.RemoteModule_ProvideMainApiFactory;
import com.selsatia.golive.di.module.UseCaseProvidesModule;
import com.selsatia.golive.di.module.UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory;
import com.selsatia.golive.di.module.UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory;
import com.selsatia.golive.di.module.UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory;
import com.selsatia.golive.di.module.UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialog;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialogProvider_ContributeConnectedAppsDialog.ConnectedAppsDialogSubcomponent;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialog_MembersInjector;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsPresenter;
import com.selsatia.golive.domain.repository.AuthRepository;
import com.selsatia.golive.domain.repository.CheckAppVersionRepository;
import com.selsatia.golive.domain.repository.DeviceRepository;
import com.selsatia.golive.domain.repository.EpgRepository;
import com.selsatia.golive.domain.repository.FeatureRepository;
import com.selsatia.golive.domain.repository.FirebaseRepository;
import com.selsatia.golive.domain.repository.SearchRepository;
import com.selsatia.golive.domain.repository.SettingsRepository;
import com.selsatia.golive.domain.repository.ThumbRepository;
import com.selsatia.golive.domain.repository.vod.MovieRepository;
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository;
import com.selsatia.golive.domain.service.impl.ClearCacheVodServiceImpl;
import com.selsatia.golive.domain.service.impl.DeleteDeviceServiceImpl;
import com.selsatia.golive.domain.service.impl.DeviceServiceImpl;
import com.selsatia.golive.domain.service.impl.DownloadChannelsServiceImpl;
import com.selsatia.golive.domain.service.impl.GetFeaturesServiceImpl;
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase;
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase;
import com.selsatia.golive.domain.usecase.impl.ChangePasswordUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.CheckAppVersionUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.CredentialUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.DeleteDeviceUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetChannelEpgUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetChannelsUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetConnectedAppsUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetDevicesUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetEpgEventUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetEpgUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetFcmTopicsUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetMovieDetailsOfflineUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetMovieDetailsUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetPreviewUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetThumbUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetTvSeriesEpisodesUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.GetTvSeriesInfoUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.IspUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.LogoutUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.OtpUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.RefreshTokenUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.ReplaceDeviceUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.SaveNewChannelOrderImpl;
import com.selsatia.golive.domain.usecase.impl.SendAnonymousStatisticsUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.ServerSearchRequestUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.SetInitDeviceUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.SetVideoQualityForMobileNetworkUseCaseImpl;
import com.selsatia.golive.domain.usecase.impl.VoucherUseCaseImpl;
import com.selsatia.golive.fragment.live.BaseGuideFragment_MembersInjector;
import com.selsatia.golive.fragment.live.PhoneGuideFragment;
import com.selsatia.golive.fragment.live.PhoneGuideFragmentProvider_ContributePhoneGuideFragment.PhoneGuideFragmentSubcomponent;
import com.selsatia.golive.fragment.live.TabletGuideFragment;
import com.selsatia.golive.fragment.live.TabletGuideFragmentProvider_ContributeTabletGuideFragment.TabletGuideFragmentSubcomponent;
import com.selsatia.golive.fragment.login.BaseLoginFragment_MembersInjector;
import com.selsatia.golive.fragment.login.CredentialLoginFragment;
import com.selsatia.golive.fragment.login.CredentialLoginFragmentProvider_ContributeCredentialLoginFragmentFactory.CredentialLoginFragmentSubcomponent;
import com.selsatia.golive.fragment.login.CredentialLoginFragment_MembersInjector;
import com.selsatia.golive.fragment.login.DeviceLimitFragment;
import com.selsatia.golive.fragment.login.DeviceLimitFragmentProvider_ContributeDeviceLimitFragmentFactory.DeviceLimitFragmentSubcomponent;
import com.selsatia.golive.fragment.login.DeviceLimitFragment_MembersInjector;
import com.selsatia.golive.fragment.login.IspLoginFragment;
import com.selsatia.golive.fragment.login.IspLoginFragmentProvider_ContributeIspLoginFragmentFactory.IspLoginFragmentSubcomponent;
import com.selsatia.golive.fragment.login.IspLoginFragment_MembersInjector;
import com.selsatia.golive.fragment.login.LoginOptionsFragment;
import com.selsatia.golive.fragment.login.LoginOptionsFragmentProvider_ContributeLoginOptionsFragmentFactory.LoginOptionsFragmentSubcomponent;
import com.selsatia.golive.fragment.login.LoginOptionsFragment_MembersInjector;
import com.selsatia.golive.fragment.login.OtpLoginFragment;
import com.selsatia.golive.fragment.login.OtpLoginFragmentProvider_ContributeOtpLoginFragmentFactory.OtpLoginFragmentSubcomponent;
import com.selsatia.golive.fragment.login.OtpLoginFragment_MembersInjector;
import com.selsatia.golive.fragment.login.VoucherLoginFragment;
import com.selsatia.golive.fragment.login.VoucherLoginFragmentProvider_ContributeVoucherLoginFragmentFactory.VoucherLoginFragmentSubcomponent;
import com.selsatia.golive.fragment.login.VoucherLoginFragment_MembersInjector;
import com.selsatia.golive.fragment.search.SearchFragment;
import com.selsatia.golive.fragment.search.SearchFragmentProvider_ContributeSearchFragment;
import com.selsatia.golive.fragment.search.SearchFragmentProvider_ContributeSearchFragment.SearchFragmentSubcomponent;
import com.selsatia.golive.fragment.search.SearchFragment_MembersInjector;
import com.selsatia.golive.fragment.search.SearchPresenter;
import com.selsatia.golive.fragment.settings.SettingsFragment;
import com.selsatia.golive.fragment.settings.SettingsFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent;
import com.selsatia.golive.fragment.settings.SettingsFragment_MembersInjector;
import com.selsatia.golive.fragment.settings.SettingsPresenter;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment.ChangeLanguageFragmentSubcomponent;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment_MembersInjector;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguagePresenter;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragmentProvider_ContributeChangePasswordFragment;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragmentProvider_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment_MembersInjector;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordPresenter;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragmentProvider_ContributeD2gSettingsFragment;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragmentProvider_ContributeD2gSettingsFragment.D2gSettingsFragmentSubcomponent;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment_MembersInjector;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsPresenter;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragment;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragment_MembersInjector;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsPresenter;
import com.selsatia.golive.fragment.tvguide.TvGuideFragment;
import com.selsatia.golive.fragment.tvguide.TvGuideFragmentProvider_ContributeTvGuideFragment.TvGuideFragmentSubcomponent;
import com.selsatia.golive.fragment.tvguide.TvGuideFragment_MembersInjector;
import com.selsatia.golive.fragment.tvguide.TvGuidePresenter;
import com.selsatia.golive.fragment.tvguide.TvGuidePresenter_Factory;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragment;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragmentProvider_ContributeMovieCategoryListFragmentFactory.MovieCategoryListFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragment_MembersInjector;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragment;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragmentProvider_ContributeTvSeriesCategoryListFragmentFactory.TvSeriesCategoryListFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragment_MembersInjector;
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListPresenter;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragment;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragmentProvider_ContributeCategoryMoviesFragmentFactory;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragmentProvider_ContributeCategoryMoviesFragmentFactory.CategoryMoviesFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragment_MembersInjector;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragment;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory.CategoryTvSeriesFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragment_MembersInjector;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsPresenter;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment.MovieItemInfoFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment_MembersInjector;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoPresenter;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory.TvSeriesFragmentSubcomponent;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Scoped objects live in Provider fields wrapped in DoubleCheck and set
 * once in initialize. Unscoped objects come from private methods that construct a new object on
 * each call. The inner *SubcomponentImpl classes are non-static, so they can read these fields and
 * call these methods on the enclosing component, without copies of their own.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Serves the App passed to Factory.create. Every get() returns that same object, and
  // provideContextProvider is built from it, so Context and App are one instance throughout the
  // graph.
  private Provider<App> appProvider;

  // The seven DataModule-backed fields from here down to provideZoomThumbsCacheProvider are
  // wrapped in DoubleCheck. Each module method therefore runs at most once per component, and
  // every consumer shares its result. Six of the seven are built from provideContextProvider.
  private Provider<Cache> provideCacheProvider;

  private Provider<Settings> provideSettingsProvider;

  private Provider<SecureStorage> provideSecureStorageProvider;

  private Provider<DbVodHelper> provideDbVodHelperProvider;

  private Provider<DbD2gHelper> provideDbD2gHelperProvider;

  // No module method builds this Context. It is the App itself, served through appProvider, so any
  // class here that takes a Context gets the application object, never an activity.
  private Provider<Context> provideContextProvider;

  private Provider<DbEpgHelper> provideDbEpgHelperProvider;

  private Provider<ZoomThumbsCache> provideZoomThumbsCacheProvider;

  // Both API clients come from RemoteModule and are cached, so every repository that takes MainApi
  // or AuthApi shares a single client instance for the component's lifetime.
  private Provider<MainApi> provideMainApiProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  // Each *RepositoryImplProvider field is a plain factory that would build a new repository on
  // every get(). Only initialize reads these fields. Consumers go through the matching
  // bind*RepositoryProvider field, which caches the first instance.
  private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  // Interface-typed view of the cached auth repository. The credential, ISP, OTP, voucher,
  // refresh-token and logout use cases all take their AuthRepository from here.
  private Provider<AuthRepository> bindAuthRepositoryProvider;

  private Provider<EpgRepositoryImpl> epgRepositoryImplProvider;

  private Provider<EpgRepository> bindEpgRepositoryProvider;

  private Provider<MovieRepositoryImpl> movieRepositoryImplProvider;

  private Provider<MovieRepository> bindMovieRepositoryProvider;

  private Provider<FeatureRepositoryImpl> featureRepositoryImplProvider;

  private Provider<FeatureRepository> bindFeatureRepositoryProvider;

  private Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

  private Provider<DeviceRepository> bindDeviceRepositoryProvider;

  private Provider<CheckAppVersionRepositoryImpl> checkAppVersionRepositoryImplProvider;

  private Provider<CheckAppVersionRepository> bindCheckAppVersionRepositoryProvider;

  private Provider<ThumbRepositoryImpl> thumbRepositoryImplProvider;

  // Holds the ThumbRepository binding whatever its field name says. getPreviewUseCaseImpl and
  // getThumbUseCaseImpl both read it, so preview and thumb use cases share one cached repository.
  private Provider<ThumbRepository> bindImageRepositoryProvider;

  private Provider<TvSeriesRepositoryImpl> tvSeriesRepositoryImplProvider;

  private Provider<TvSeriesRepository> bindTvSeriesRepositoryProvider;

  private Provider<FirebaseRepositoryImpl> firebaseRepositoryImplProvider;

  private Provider<FirebaseRepository> bindFirebaseRepositoryProvider;

  private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

  private Provider<SearchRepository> bindSearchRepositoryProvider;

  private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<SettingsRepository> bindSettingsRepositoryProvider;

  // The six activity subcomponent factory providers each return a new factory object on every
  // get(). The factories hold no state of their own, and they are reached only through the
  // dispatch maps keyed by activity class.
  private Provider<SelsatiaFragmentActivitySubcomponent.Factory> selsatiaFragmentActivitySubcomponentFactoryProvider;

  private Provider<GuideActivitySubcomponent.Factory> guideActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<NotificationProgressBarActivitySubcomponent.Factory> notificationProgressBarActivitySubcomponentFactoryProvider;

  private Provider<VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<VodCatchupPlayerActivitySubcomponent.Factory> vodCatchupPlayerActivitySubcomponentFactoryProvider;

  // Kept as a field because the four named download use-case methods call its binding methods on
  // every request, long after construction. DataModule and RemoteModule are handed to their
  // factories inside initialize and are not stored on the component.
  private final UseCaseProvidesModule useCaseProvidesModule;

  // Private: the only way to get an instance is through Factory.create, which supplies fresh
  // modules and an App already checked for null.
  private DaggerAppComponent(DataModule dataModuleParam, RemoteModule remoteModuleParam,
      UseCaseProvidesModule useCaseProvidesModuleParam, App appParam) {
    this.useCaseProvidesModule = useCaseProvidesModuleParam;
    initialize(dataModuleParam, remoteModuleParam, useCaseProvidesModuleParam, appParam);

  }

  // Wires the application-level provider fields in dependency order. Each factory receives the
  // current value of the fields it depends on, not a later lookup, so a provider must be assigned
  // above every line that passes it on. If, say, the provideMainApiProvider line were moved below
  // the repository lines, those factories would be handed null.
  @SuppressWarnings("unchecked")
  private void initialize(final DataModule dataModuleParam, final RemoteModule remoteModuleParam,
      final UseCaseProvidesModule useCaseProvidesModuleParam, final App appParam) {
    // Comes first because every provider that needs Context reaches it through this one, and the
    // DataModule factories below capture provideContextProvider immediately.
    this.appProvider = InstanceFactory.create(appParam);
    // The raw cast reuses the App provider as a Context provider. DoubleCheck adds caching over a
    // value that is already a single instance, so get() here always yields the App object.
    this.provideContextProvider = DoubleCheck.provider((Provider) appProvider);
    // Nothing is created on this line. DoubleCheck defers the DataModule call until the first
    // get() and keeps the result for the component's lifetime, and the same holds for every
    // DoubleCheck line below. For example, the Cache is first built when some repository that
    // needs it is first resolved.
    this.provideCacheProvider = DoubleCheck.provider(DataModule_ProvideCacheFactory.create(dataModuleParam, provideContextProvider));
    this.provideSettingsProvider = DoubleCheck.provider(DataModule_ProvideSettingsFactory.create(dataModuleParam, provideContextProvider));
    this.provideSecureStorageProvider = DoubleCheck.provider(DataModule_ProvideSecureStorageFactory.create(dataModuleParam, provideContextProvider));
    this.provideDbVodHelperProvider = DoubleCheck.provider(DataModule_ProvideDbVodHelperFactory.create(dataModuleParam, provideContextProvider));
    this.provideDbD2gHelperProvider = DoubleCheck.provider(DataModule_ProvideDbD2gHelperFactory.create(dataModuleParam, provideContextProvider));
    this.provideDbEpgHelperProvider = DoubleCheck.provider(DataModule_ProvideDbEpgHelperFactory.create(dataModuleParam, provideContextProvider));
    // The only DataModule binding built without Context. Its sole consumer is AuthRepositoryImpl.
    this.provideZoomThumbsCacheProvider = DoubleCheck.provider(DataModule_ProvideZoomThumbsCacheFactory.create(dataModuleParam));
    // Ten of the eleven repository factories below take this client. Only AuthRepositoryImpl uses
    // the separate AuthApi from the next line.
    this.provideMainApiProvider = DoubleCheck.provider(RemoteModule_ProvideMainApiFactory.create(remoteModuleParam));
    this.provideAuthApiProvider = DoubleCheck.provider(RemoteModule_ProvideAuthApiFactory.create(remoteModuleParam));
    // The only consumer of AuthApi and ZoomThumbsCache. Its other inputs, SecureStorage, Settings
    // and Cache, are the same cached objects that the device, EPG and settings repositories
    // receive.
    this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.create(provideAuthApiProvider, provideSecureStorageProvider, provideSettingsProvider, provideCacheProvider, provideZoomThumbsCacheProvider);
    // Wrapping the unscoped Impl factory in DoubleCheck makes the repository a component-wide
    // singleton, and the raw cast exposes it under its interface. For example, the first get()
    // here runs AuthRepositoryImpl_Factory, which calls get() on its five input providers and
    // builds whichever of them do not exist yet. The same pair of lines repeats for each
    // repository below.
    this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) this.authRepositoryImplProvider);
    // The EPG repository takes the widest set of inputs: the API, Cache, the EPG database helper,
    // Settings and Context. Once cached on the next line, it serves channel download, channel EPG,
    // EPG events, the full EPG and channel-order saving from one instance.
    this.epgRepositoryImplProvider = EpgRepositoryImpl_Factory.create(provideMainApiProvider, provideCacheProvider, provideDbEpgHelperProvider, provideSettingsProvider, provideContextProvider);
    this.bindEpgRepositoryProvider = DoubleCheck.provider((Provider) this.epgRepositoryImplProvider);
    // Takes the DbVodHelper and DbD2gHelper database helpers besides the API. Movie details,
    // offline movie details, VOD cache clearing and both movie category use cases all read this
    // one cached instance.
    this.movieRepositoryImplProvider = MovieRepositoryImpl_Factory.create(provideMainApiProvider, provideDbVodHelperProvider, provideDbD2gHelperProvider);
    this.bindMovieRepositoryProvider = DoubleCheck.provider((Provider) this.movieRepositoryImplProvider);
    this.featureRepositoryImplProvider = FeatureRepositoryImpl_Factory.create(provideMainApiProvider);
    this.bindFeatureRepositoryProvider = DoubleCheck.provider((Provider) this.featureRepositoryImplProvider);
    // The only repository besides auth that takes SecureStorage. deviceServiceImpl,
    // deleteDeviceServiceImpl and getDevicesUseCaseImpl all read it through
    // bindDeviceRepositoryProvider.
    this.deviceRepositoryImplProvider = DeviceRepositoryImpl_Factory.create(provideMainApiProvider, provideSecureStorageProvider);
    this.bindDeviceRepositoryProvider = DoubleCheck.provider((Provider) this.deviceRepositoryImplProvider);
    this.checkAppVersionRepositoryImplProvider = CheckAppVersionRepositoryImpl_Factory.create(provideMainApiProvider);
    this.bindCheckAppVersionRepositoryProvider = DoubleCheck.provider((Provider) this.checkAppVersionRepositoryImplProvider);
    this.thumbRepositoryImplProvider = ThumbRepositoryImpl_Factory.create(provideMainApiProvider);
    this.bindImageRepositoryProvider = DoubleCheck.provider((Provider) this.thumbRepositoryImplProvider);
    this.tvSeriesRepositoryImplProvider = TvSeriesRepositoryImpl_Factory.create(provideMainApiProvider);
    this.bindTvSeriesRepositoryProvider = DoubleCheck.provider((Provider) this.tvSeriesRepositoryImplProvider);
    this.firebaseRepositoryImplProvider = FirebaseRepositoryImpl_Factory.create(provideMainApiProvider);
    this.bindFirebaseRepositoryProvider = DoubleCheck.provider((Provider) this.firebaseRepositoryImplProvider);
    // The search and settings repositories both receive Context, which is the App instance, along
    // with the shared API client and, for search, the shared Cache.
    this.searchRepositoryImplProvider = SearchRepositoryImpl_Factory.create(provideMainApiProvider, provideCacheProvider, provideContextProvider);
    this.bindSearchRepositoryProvider = DoubleCheck.provider((Provider) this.searchRepositoryImplProvider);
    this.settingsRepositoryImplProvider = SettingsRepositoryImpl_Factory.create(provideMainApiProvider, provideSettingsProvider, provideContextProvider);
    this.bindSettingsRepositoryProvider = DoubleCheck.provider((Provider) this.settingsRepositoryImplProvider);
    // Plain anonymous providers rather than DoubleCheck, so each get() returns a new
    // SelsatiaFragmentActivitySubcomponentFactory. The factory holds no fields, so separate
    // instances behave the same. Each create call then builds a new subcomponent for the activity
    // it is given.
    this.selsatiaFragmentActivitySubcomponentFactoryProvider = new Provider<SelsatiaFragmentActivitySubcomponent.Factory>() {
      @Override
      public SelsatiaFragmentActivitySubcomponent.Factory get() {
        return new SelsatiaFragmentActivitySubcomponentFactory();
      }
    };
    // GuideActivity's factory pairs each new subcomponent with its own new PresenterProvideModule.
    // The category-list fragment graphs nested inside share that module.
    this.guideActivitySubcomponentFactoryProvider = new Provider<GuideActivitySubcomponent.Factory>() {
      @Override
      public GuideActivitySubcomponent.Factory get() {
        return new GuideActivitySubcomponentFactory();
      }
    };
    // LoginActivity's factory also supplies a new PresenterProvideModule, which is used only for
    // the start-play presenter.
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    // NotificationProgressBarActivity is the third activity whose subcomponent receives its own
    // PresenterProvideModule, after Guide and Login.
    this.notificationProgressBarActivitySubcomponentFactoryProvider = new Provider<NotificationProgressBarActivitySubcomponent.Factory>() {
      @Override
      public NotificationProgressBarActivitySubcomponent.Factory get() {
        return new NotificationProgressBarActivitySubcomponentFactory();
      }
    };
    // VideoPlayerActivity, and VodCatchupPlayerActivity on the next provider, get subcomponents
    // that set only the BaseContentActivity members and register no fragments of their own.
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<VideoPlayerActivitySubcomponent.Factory>() {
      @Override
      public VideoPlayerActivitySubcomponent.Factory get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.vodCatchupPlayerActivitySubcomponentFactoryProvider = new Provider<VodCatchupPlayerActivitySubcomponent.Factory>() {
      @Override
      public VodCatchupPlayerActivitySubcomponent.Factory get() {
        return new VodCatchupPlayerActivitySubcomponentFactory();
      }
    };
  }

  // Entry point called with the running App. It installs the application-level dispatcher and
  // nothing more. Activity graphs are built only later, when each activity asks that dispatcher to
  // inject it.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Each use-case and service method from here on returns a new object per call, but the
  // repository it wraps comes from a DoubleCheck provider. So two presenters holding separate
  // GetChannelEpgUseCaseImpl objects still talk to one EPG repository.
  private GetChannelEpgUseCaseImpl getChannelEpgUseCaseImpl() {
    return new GetChannelEpgUseCaseImpl(bindEpgRepositoryProvider.get());
  }

  private GetEpgEventUseCaseImpl getEpgEventUseCaseImpl() {
    return new GetEpgEventUseCaseImpl(bindEpgRepositoryProvider.get());
  }

  private CheckAppVersionUseCaseImpl checkAppVersionUseCaseImpl() {
    return new CheckAppVersionUseCaseImpl(bindCheckAppVersionRepositoryProvider.get());
  }

  // Channels are fetched through a service layer. Each call builds a new
  // DownloadChannelsServiceImpl over the shared EPG repository and wraps it in a new use case, so
  // one call yields two objects.
  private GetChannelsUseCaseImpl getChannelsUseCaseImpl() {
    return new GetChannelsUseCaseImpl(downloadChannelsServiceImpl());
  }

  // Also used inside the credential, ISP, OTP, voucher, refresh-token and replace-device use
  // cases. Each of those gets its own service object, all backed by one EPG repository.
  private DownloadChannelsServiceImpl downloadChannelsServiceImpl() {
    return new DownloadChannelsServiceImpl(bindEpgRepositoryProvider.get());
  }

  // Preview and thumb use cases are distinct classes over the same ThumbRepository binding. Every
  // BaseContentActivity injection requests one of each.
  private GetPreviewUseCaseImpl getPreviewUseCaseImpl() {
    return new GetPreviewUseCaseImpl(bindImageRepositoryProvider.get());
  }

  private GetThumbUseCaseImpl getThumbUseCaseImpl() {
    return new GetThumbUseCaseImpl(bindImageRepositoryProvider.get());
  }

  // Application-level dispatch map, rebuilt on every call, with the six activity classes each
  // mapped to the provider of its subcomponent factory. It holds activities only. Fragments are
  // registered in the maps of the LoginActivity, GuideActivity and SelsatiaFragmentActivity
  // graphs.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // newMapBuilder(6) sizes the builder for the six put calls that follow. Adding an activity
    // means one more put here and in each activity-level map that repeats these six entries.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6).put(LoginActivity.class, (Provider) this.loginActivitySubcomponentFactoryProvider).put(GuideActivity.class, (Provider) this.guideActivitySubcomponentFactoryProvider).put(SelsatiaFragmentActivity.class, (Provider) this.selsatiaFragmentActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) this.videoPlayerActivitySubcomponentFactoryProvider).put(VodCatchupPlayerActivity.class, (Provider) this.vodCatchupPlayerActivitySubcomponentFactoryProvider).put(NotificationProgressBarActivity.class, (Provider) this.notificationProgressBarActivitySubcomponentFactoryProvider).build();
  }

  // Wraps the class-keyed map in a DispatchingAndroidInjector; the empty second argument is the
  // string-keyed lookup, which is not used here. A new map and a new injector are built on each
  // call, so every injected object gets its own dispatcher over the same providers.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Requested both by GuideActivity's injection and by TvGuidePresenter, and each receives its own
  // use-case object over the shared EPG repository.
  private GetEpgUseCaseImpl getEpgUseCaseImpl() {
    return new GetEpgUseCaseImpl(bindEpgRepositoryProvider.get());
  }

  // The only service that needs Context as well as its repository. It is built new inside the
  // credential, ISP, OTP, voucher, replace-device and set-initial-device use cases.
  private DeviceServiceImpl deviceServiceImpl() {
    return new DeviceServiceImpl(bindDeviceRepositoryProvider.get(), provideContextProvider.get());
  }

  private GetFeaturesServiceImpl getFeaturesServiceImpl() {
    return new GetFeaturesServiceImpl(bindFeatureRepositoryProvider.get());
  }

  // Goes through the movie repository. The credential, ISP, OTP, voucher and refresh-token use
  // cases each receive a separate instance.
  private ClearCacheVodServiceImpl clearCacheVodServiceImpl() {
    return new ClearCacheVodServiceImpl(bindMovieRepositoryProvider.get());
  }

  // One call creates five objects: this use case plus new ClearCacheVodServiceImpl,
  // DownloadChannelsServiceImpl, GetFeaturesServiceImpl and DeviceServiceImpl instances. The auth
  // repository and Context are cached. IspUseCaseImpl, OtpUseCaseImpl and VoucherUseCaseImpl below
  // take the same five arguments in the same order.
  private CredentialUseCaseImpl credentialUseCaseImpl() {
    return new CredentialUseCaseImpl(bindAuthRepositoryProvider.get(), clearCacheVodServiceImpl(), downloadChannelsServiceImpl(), getFeaturesServiceImpl(), deviceServiceImpl());
  }

  // Unlike the four login use cases, RefreshTokenUseCaseImpl takes no DeviceService, and the
  // cache-clearing service comes before the auth repository in its argument list.
  private RefreshTokenUseCaseImpl refreshTokenUseCaseImpl() {
    return new RefreshTokenUseCaseImpl(clearCacheVodServiceImpl(), bindAuthRepositoryProvider.get(), getFeaturesServiceImpl(), downloadChannelsServiceImpl());
  }

  // Wraps the device repository. DeleteDeviceUseCaseImpl and ReplaceDeviceUseCaseImpl each build
  // their own instance through this method.
  private DeleteDeviceServiceImpl deleteDeviceServiceImpl() {
    return new DeleteDeviceServiceImpl(bindDeviceRepositoryProvider.get());
  }

  // Combines the delete-device, device and channel-download services, so a single call creates
  // four objects, all over the cached device and EPG repositories.
  private ReplaceDeviceUseCaseImpl replaceDeviceUseCaseImpl() {
    return new ReplaceDeviceUseCaseImpl(deleteDeviceServiceImpl(), deviceServiceImpl(), downloadChannelsServiceImpl());
  }

  // Takes Context, which is the App, alongside the auth repository. GuideActivity,
  // DeviceLimitFragment and the Guide graph's SettingsPresenter each request their own instance.
  private LogoutUseCaseImpl logoutUseCaseImpl() {
    return new LogoutUseCaseImpl(bindAuthRepositoryProvider.get(), provideContextProvider.get());
  }

  private SetInitDeviceUseCaseImpl setInitDeviceUseCaseImpl() {
    return new SetInitDeviceUseCaseImpl(deviceServiceImpl());
  }

  // Reads the device repository directly, without the DeviceService layer. Used by
  // DeviceLimitFragment and by GeneralSettingsPresenter.
  private GetDevicesUseCaseImpl getDevicesUseCaseImpl() {
    return new GetDevicesUseCaseImpl(bindDeviceRepositoryProvider.get());
  }

  private IspUseCaseImpl ispUseCaseImpl() {
    return new IspUseCaseImpl(bindAuthRepositoryProvider.get(), clearCacheVodServiceImpl(), downloadChannelsServiceImpl(), getFeaturesServiceImpl(), deviceServiceImpl());
  }

  // Every login-flow fragment gets this through BaseLoginFragment_MembersInjector, so it is the
  // one member that all six fragments in LoginActivity's graph share by type.
  private GetFcmTopicsUseCaseImpl getFcmTopicsUseCaseImpl() {
    return new GetFcmTopicsUseCaseImpl(bindFirebaseRepositoryProvider.get());
  }

  private OtpUseCaseImpl otpUseCaseImpl() {
    return new OtpUseCaseImpl(bindAuthRepositoryProvider.get(), clearCacheVodServiceImpl(), downloadChannelsServiceImpl(), getFeaturesServiceImpl(), deviceServiceImpl());
  }

  private VoucherUseCaseImpl voucherUseCaseImpl() {
    return new VoucherUseCaseImpl(bindAuthRepositoryProvider.get(), clearCacheVodServiceImpl(), downloadChannelsServiceImpl(), getFeaturesServiceImpl(), deviceServiceImpl());
  }

  // The SendAnonymousStatistics, SetVideoQualityForMobileNetwork, GetConnectedApps and
  // ChangePassword use cases all wrap the single cached SettingsRepository.
  private SendAnonymousStatisticsUseCaseImpl sendAnonymousStatisticsUseCaseImpl() {
    return new SendAnonymousStatisticsUseCaseImpl(bindSettingsRepositoryProvider.get());
  }

  private SetVideoQualityForMobileNetworkUseCaseImpl setVideoQualityForMobileNetworkUseCaseImpl(
      ) {
    return new SetVideoQualityForMobileNetworkUseCaseImpl(bindSettingsRepositoryProvider.get());
  }

  // Both series use cases wrap the same cached TvSeriesRepository and are injected side by side
  // into TvSeriesFragment.
  private GetTvSeriesInfoUseCaseImpl getTvSeriesInfoUseCaseImpl() {
    return new GetTvSeriesInfoUseCaseImpl(bindTvSeriesRepositoryProvider.get());
  }

  private GetTvSeriesEpisodesUseCaseImpl getTvSeriesEpisodesUseCaseImpl() {
    return new GetTvSeriesEpisodesUseCaseImpl(bindTvSeriesRepositoryProvider.get());
  }

  private GetConnectedAppsUseCaseImpl getConnectedAppsUseCaseImpl() {
    return new GetConnectedAppsUseCaseImpl(bindSettingsRepositoryProvider.get());
  }

  // The online and offline movie details use cases share one MovieRepository.
  // MovieItemInfoPresenter receives one of each.
  private GetMovieDetailsUseCaseImpl getMovieDetailsUseCaseImpl() {
    return new GetMovieDetailsUseCaseImpl(bindMovieRepositoryProvider.get());
  }

  private GetMovieDetailsOfflineUseCaseImpl getMovieDetailsOfflineUseCaseImpl() {
    return new GetMovieDetailsOfflineUseCaseImpl(bindMovieRepositoryProvider.get());
  }

  // Goes through DeleteDeviceServiceImpl rather than the repository, unlike GetDevicesUseCaseImpl,
  // which reads the repository directly.
  private DeleteDeviceUseCaseImpl deleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(deleteDeviceServiceImpl());
  }

  private ChangePasswordUseCaseImpl changePasswordUseCaseImpl() {
    return new ChangePasswordUseCaseImpl(bindSettingsRepositoryProvider.get());
  }

  // Each SearchPresenter, in either the Guide or the SelsatiaFragmentActivity graph, gets its own
  // instance over the shared search repository.
  private ServerSearchRequestUseCaseImpl serverSearchRequestUseCaseImpl() {
    return new ServerSearchRequestUseCaseImpl(bindSearchRepositoryProvider.get());
  }

  // Requested by both the phone and tablet guide fragments through
  // BaseGuideFragment_MembersInjector.
  private SaveNewChannelOrderImpl saveNewChannelOrderImpl() {
    return new SaveNewChannelOrderImpl(bindEpgRepositoryProvider.get());
  }

  // Qualified bindings: two methods return DownloadVodCategoriesUseCase and two return
  // DownloadCategoryVodsUseCase, told apart only by the module method and repository they use. The
  // unsuffixed ones read the movie repository, and the ones ending in 2 read the series
  // repository. Swapping a pair still compiles but feeds one screen the other's data.
  private DownloadVodCategoriesUseCase namedDownloadVodCategoriesUseCase() {
    return UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory.bindDownloadMovieCategoriesUseCase(useCaseProvidesModule, bindMovieRepositoryProvider.get());
  }

  // Consumed only by TvSeriesCategoryListFragment's presenter in the Guide graph.
  private DownloadVodCategoriesUseCase namedDownloadVodCategoriesUseCase2() {
    return UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory.bindDownloadTvSeriesCategoriesUseCase(useCaseProvidesModule, bindTvSeriesRepositoryProvider.get());
  }

  // Consumed only by CategoryMoviesFragment's presenter. Its counterpart ending in 2 feeds
  // CategoryTvSeriesFragment.
  private DownloadCategoryVodsUseCase namedDownloadCategoryVodsUseCase() {
    return UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory.bindDownloadMovieCategoryUseCase(useCaseProvidesModule, bindMovieRepositoryProvider.get());
  }

  private DownloadCategoryVodsUseCase namedDownloadCategoryVodsUseCase2() {
    return UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory.bindDownloadTvSeriesCategoryUseCase(useCaseProvidesModule, bindTvSeriesRepositoryProvider.get());
  }

  // Sets App's AndroidInjector to the application-level dispatcher, and App receives no other
  // members here. From then on, activity lookups resolve through the six-entry map.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Public entry point: callers get a Factory and pass it the App. There is no other way to build
  // this component.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(App app) {
      // Rejects a null App with a NullPointerException before any module or provider exists.
      Preconditions.checkNotNull(app);
      // Every create call builds a separate component with its own modules and therefore its own
      // cached singletons. Two components would not share databases, API clients or repositories.
      return new DaggerAppComponent(new DataModule(), new RemoteModule(), new UseCaseProvidesModule(), app);
    }
  }

  // Unlike the Guide and Login factories, this one supplies no PresenterProvideModule. The
  // category fragments in SelsatiaFragmentActivity's graph each create their own.
  private final class SelsatiaFragmentActivitySubcomponentFactory implements SelsatiaFragmentActivitySubcomponent.Factory {
    @Override
    public SelsatiaFragmentActivitySubcomponent create(SelsatiaFragmentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelsatiaFragmentActivitySubcomponentImpl(arg0);
    }
  }

  private final class GuideActivitySubcomponentFactory implements GuideActivitySubcomponent.Factory {
    @Override
    public GuideActivitySubcomponent create(GuideActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One PresenterProvideModule per GuideActivity instance. The Guide graph stores it, and its
      // MovieCategoryList and TvSeriesCategoryList fragment graphs read it.
      return new GuideActivitySubcomponentImpl(new PresenterProvideModule(), arg0);
    }
  }

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Same arrangement for LoginActivity, whose module is read only by namedPresenter.
      return new LoginActivitySubcomponentImpl(new PresenterProvideModule(), arg0);
    }
  }

  // Activity-scope graph for LoginActivity. It stores the activity because the start-play
  // presenter takes it as its view. It also registers the six login-flow fragments, so they
  // resolve through this graph's dispatcher.
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final LoginActivity loginActivity;

    private final PresenterProvideModule presenterProvideModule;

    /**
     * Six fragment factory providers. As with the activity ones, each get() returns a new factory
     * that holds no state of its own.
     */
    private Provider<CredentialLoginFragmentSubcomponent.Factory> credentialLoginFragmentSubcomponentFactoryProvider;

    private Provider<DeviceLimitFragmentSubcomponent.Factory> deviceLimitFragmentSubcomponentFactoryProvider;

    private Provider<IspLoginFragmentSubcomponent.Factory> ispLoginFragmentSubcomponentFactoryProvider;

    private Provider<LoginOptionsFragmentSubcomponent.Factory> loginOptionsFragmentSubcomponentFactoryProvider;

    private Provider<OtpLoginFragmentSubcomponent.Factory> otpLoginFragmentSubcomponentFactoryProvider;

    private Provider<VoucherLoginFragmentSubcomponent.Factory> voucherLoginFragmentSubcomponentFactoryProvider;

    private LoginActivitySubcomponentImpl(PresenterProvideModule presenterProvideModuleParam,
        LoginActivity loginActivityParam) {
      this.loginActivity = loginActivityParam;
      this.presenterProvideModule = presenterProvideModuleParam;
      initialize(presenterProvideModuleParam, loginActivityParam);
    }

    /**
     * loginActivityParam is not read here; the constructor has already stored it for
     * namedPresenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PresenterProvideModule presenterProvideModuleParam,
        final LoginActivity loginActivityParam) {
      this.credentialLoginFragmentSubcomponentFactoryProvider = new Provider<CredentialLoginFragmentSubcomponent.Factory>() {
        @Override
        public CredentialLoginFragmentSubcomponent.Factory get() {
          return new CredentialLoginFragmentSubcomponentFactory();
        }
      };
      this.deviceLimitFragmentSubcomponentFactoryProvider = new Provider<DeviceLimitFragmentSubcomponent.Factory>() {
        @Override
        public DeviceLimitFragmentSubcomponent.Factory get() {
          return new DeviceLimitFragmentSubcomponentFactory();
        }
      };
      this.ispLoginFragmentSubcomponentFactoryProvider = new Provider<IspLoginFragmentSubcomponent.Factory>() {
        @Override
        public IspLoginFragmentSubcomponent.Factory get() {
          return new IspLoginFragmentSubcomponentFactory();
        }
      };
      this.loginOptionsFragmentSubcomponentFactoryProvider = new Provider<LoginOptionsFragmentSubcomponent.Factory>() {
        @Override
        public LoginOptionsFragmentSubcomponent.Factory get() {
          return new LoginOptionsFragmentSubcomponentFactory();
        }
      };
      this.otpLoginFragmentSubcomponentFactoryProvider = new Provider<OtpLoginFragmentSubcomponent.Factory>() {
        @Override
        public OtpLoginFragmentSubcomponent.Factory get() {
          return new OtpLoginFragmentSubcomponentFactory();
        }
      };
      this.voucherLoginFragmentSubcomponentFactoryProvider = new Provider<VoucherLoginFragmentSubcomponent.Factory>() {
        @Override
        public VoucherLoginFragmentSubcomponent.Factory get() {
          return new VoucherLoginFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Reached from the application dispatcher once the lookup by LoginActivity.class selects this
     * graph's factory.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Builds the StartPlayContract presenter through the module, with this LoginActivity as its
     * view and new channel-EPG and EPG-event use cases. NotificationProgressBarActivity builds its
     * presenter from the same inputs through a different module method.
     */
    private StartPlayContract.Presenter namedPresenter() {
      return PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory.provideStartPlayerLoginActivityPresenter(presenterProvideModule, loginActivity, getChannelEpgUseCaseImpl(), getEpgEventUseCaseImpl());
    }

    /**
     * Twelve entries, matching newMapBuilder(12): the six activity providers, read from the outer
     * component, then this graph's six login fragments. For example, injecting a
     * CredentialLoginFragment looks up its class here. get() returns a new factory, create builds
     * CredentialLoginFragmentSubcomponentImpl, and inject sets the fragment's three members.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(GuideActivity.class, (Provider) DaggerAppComponent.this.guideActivitySubcomponentFactoryProvider).put(SelsatiaFragmentActivity.class, (Provider) DaggerAppComponent.this.selsatiaFragmentActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider).put(VodCatchupPlayerActivity.class, (Provider) DaggerAppComponent.this.vodCatchupPlayerActivitySubcomponentFactoryProvider).put(NotificationProgressBarActivity.class, (Provider) DaggerAppComponent.this.notificationProgressBarActivitySubcomponentFactoryProvider).put(CredentialLoginFragment.class, (Provider) credentialLoginFragmentSubcomponentFactoryProvider).put(DeviceLimitFragment.class, (Provider) deviceLimitFragmentSubcomponentFactoryProvider).put(IspLoginFragment.class, (Provider) ispLoginFragmentSubcomponentFactoryProvider).put(LoginOptionsFragment.class, (Provider) loginOptionsFragmentSubcomponentFactoryProvider).put(OtpLoginFragment.class, (Provider) otpLoginFragmentSubcomponentFactoryProvider).put(VoucherLoginFragment.class, (Provider) voucherLoginFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Nested fragment graphs call this method, not the outer one, because it is the nearest
     * enclosing definition. So a login fragment's own dispatcher also carries the twelve-entry
     * map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets the dispatcher first, then the start-play presenter and the version-check use case.
     * Each is a separate field set, and each value is built at this moment.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The presenter's view is the activity given to create, while the members go onto the one
      // given to inject. The dispatcher passes the same object to both.
      LoginActivity_MembersInjector.injectStartPlayPresenter(instance, namedPresenter());
      LoginActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseImpl());
      return instance;
    }

    /**
     * Every fragment factory below follows one shape: it rejects null with a NullPointerException,
     * then returns a new subcomponent for that fragment.
     */
    private final class DeviceLimitFragmentSubcomponentFactory implements DeviceLimitFragmentSubcomponent.Factory {
      @Override
      public DeviceLimitFragmentSubcomponent create(DeviceLimitFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DeviceLimitFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DeviceLimitFragmentSubcomponentImpl implements DeviceLimitFragmentSubcomponent {
      /**
       * Ignores its argument. Nothing in this fragment's graph takes the fragment as a view.
       */
      private DeviceLimitFragmentSubcomponentImpl(DeviceLimitFragment arg0) {
      }

      @Override
      public void inject(DeviceLimitFragment arg0) {
        injectDeviceLimitFragment(arg0);
      }

      /**
       * Six members, the most of any login fragment: the dispatcher, the topics use case from the
       * base class, then the device-listing, replace-device, logout and initial-device use cases,
       * each built new over the shared repositories.
       */
      private DeviceLimitFragment injectDeviceLimitFragment(DeviceLimitFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        DeviceLimitFragment_MembersInjector.injectGetDevicesUseCase(instance, getDevicesUseCaseImpl());
        // The replace-device use case alone builds three services, so this line creates four
        // objects, more than any other line in this injection.
        DeviceLimitFragment_MembersInjector.injectReplaceDeviceUseCase(instance, replaceDeviceUseCaseImpl());
        DeviceLimitFragment_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseImpl());
        DeviceLimitFragment_MembersInjector.injectSetInitDeviceUseCase(instance, setInitDeviceUseCaseImpl());
        return instance;
      }
    }

    private final class CredentialLoginFragmentSubcomponentFactory implements CredentialLoginFragmentSubcomponent.Factory {
      @Override
      public CredentialLoginFragmentSubcomponent create(CredentialLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CredentialLoginFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CredentialLoginFragmentSubcomponentImpl implements CredentialLoginFragmentSubcomponent {
      private CredentialLoginFragmentSubcomponentImpl(CredentialLoginFragment arg0) {
      }

      @Override
      public void inject(CredentialLoginFragment arg0) {
        injectCredentialLoginFragment(arg0);
      }

      /**
       * The base-class member comes first, then the credential use case, which brings its own new
       * ClearCacheVod, DownloadChannels, GetFeatures and Device services.
       */
      private CredentialLoginFragment injectCredentialLoginFragment(CredentialLoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        CredentialLoginFragment_MembersInjector.injectCredentialUseCase(instance, credentialUseCaseImpl());
        return instance;
      }
    }

    private final class IspLoginFragmentSubcomponentFactory implements IspLoginFragmentSubcomponent.Factory {
      @Override
      public IspLoginFragmentSubcomponent create(IspLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new IspLoginFragmentSubcomponentImpl(arg0);
      }
    }

    private final class IspLoginFragmentSubcomponentImpl implements IspLoginFragmentSubcomponent {
      private IspLoginFragmentSubcomponentImpl(IspLoginFragment arg0) {
      }

      @Override
      public void inject(IspLoginFragment arg0) {
        injectIspLoginFragment(arg0);
      }

      /**
       * Same construction as the credential fragment: IspUseCaseImpl receives the same set of
       * newly built services.
       */
      private IspLoginFragment injectIspLoginFragment(IspLoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        IspLoginFragment_MembersInjector.injectIspUseCase(instance, ispUseCaseImpl());
        return instance;
      }
    }

    private final class LoginOptionsFragmentSubcomponentFactory implements LoginOptionsFragmentSubcomponent.Factory {
      @Override
      public LoginOptionsFragmentSubcomponent create(LoginOptionsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LoginOptionsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class LoginOptionsFragmentSubcomponentImpl implements LoginOptionsFragmentSubcomponent {
      private LoginOptionsFragmentSubcomponentImpl(LoginOptionsFragment arg0) {
      }

      @Override
      public void inject(LoginOptionsFragment arg0) {
        injectLoginOptionsFragment(arg0);
      }

      private LoginOptionsFragment injectLoginOptionsFragment(LoginOptionsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        // LoginOptionsFragment is the only fragment here that receives RefreshTokenUseCaseImpl.
        // That use case builds three new services but no DeviceService.
        LoginOptionsFragment_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseImpl());
        return instance;
      }
    }

    private final class OtpLoginFragmentSubcomponentFactory implements OtpLoginFragmentSubcomponent.Factory {
      @Override
      public OtpLoginFragmentSubcomponent create(OtpLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new OtpLoginFragmentSubcomponentImpl(arg0);
      }
    }

    private final class OtpLoginFragmentSubcomponentImpl implements OtpLoginFragmentSubcomponent {
      private OtpLoginFragmentSubcomponentImpl(OtpLoginFragment arg0) {
      }

      @Override
      public void inject(OtpLoginFragment arg0) {
        injectOtpLoginFragment(arg0);
      }

      private OtpLoginFragment injectOtpLoginFragment(OtpLoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        // Mirrors the ISP and voucher fragments: one base-class member plus the OTP use case and
        // its four services.
        OtpLoginFragment_MembersInjector.injectOtpUseCase(instance, otpUseCaseImpl());
        return instance;
      }
    }

    private final class VoucherLoginFragmentSubcomponentFactory implements VoucherLoginFragmentSubcomponent.Factory {
      @Override
      public VoucherLoginFragmentSubcomponent create(VoucherLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new VoucherLoginFragmentSubcomponentImpl(arg0);
      }
    }

    private final class VoucherLoginFragmentSubcomponentImpl implements VoucherLoginFragmentSubcomponent {
      private VoucherLoginFragmentSubcomponentImpl(VoucherLoginFragment arg0) {
      }

      @Override
      public void inject(VoucherLoginFragment arg0) {
        injectVoucherLoginFragment(arg0);
      }

      private VoucherLoginFragment injectVoucherLoginFragment(VoucherLoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseImpl());
        // Last of the six login fragments, and the same shape as the OTP one with
        // VoucherUseCaseImpl.
        VoucherLoginFragment_MembersInjector.injectVoucherUseCase(instance, voucherUseCaseImpl());
        return instance;
      }
    }
  }

  // Activity-scope graph for GuideActivity. It does not keep the activity, since no presenter here
  // takes it, but it keeps its PresenterProvideModule for the two category-list presenters nested
  // below.
  private final class GuideActivitySubcomponentImpl implements GuideActivitySubcomponent {
    private final PresenterProvideModule presenterProvideModule;

    private Provider<TvGuideFragmentSubcomponent.Factory> tvGuideFragmentSubcomponentFactoryProvider;

    private Provider<MovieCategoryListFragmentSubcomponent.Factory> movieCategoryListFragmentSubcomponentFactoryProvider;

    private Provider<TvSeriesCategoryListFragmentSubcomponent.Factory> tvSeriesCategoryListFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<PhoneGuideFragmentSubcomponent.Factory> phoneGuideFragmentSubcomponentFactoryProvider;

    private Provider<TabletGuideFragmentSubcomponent.Factory> tabletGuideFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<ConnectedAppsDialogSubcomponent.Factory> connectedAppsDialogSubcomponentFactoryProvider;

    private GuideActivitySubcomponentImpl(PresenterProvideModule presenterProvideModuleParam,
        GuideActivity guideActivityParam) {
      this.presenterProvideModule = presenterProvideModuleParam;
      initialize(presenterProvideModuleParam, guideActivityParam);
    }

    /**
     * guideActivityParam is not read. The eight fragment and dialog factory providers need only
     * this graph.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PresenterProvideModule presenterProvideModuleParam,
        final GuideActivity guideActivityParam) {
      // Registered under TvGuideFragment in this graph's map. Its subcomponent builds a new
      // TvGuidePresenter for each fragment.
      this.tvGuideFragmentSubcomponentFactoryProvider = new Provider<TvGuideFragmentSubcomponent.Factory>() {
        @Override
        public TvGuideFragmentSubcomponent.Factory get() {
          return new TvGuideFragmentSubcomponentFactory();
        }
      };
      this.movieCategoryListFragmentSubcomponentFactoryProvider = new Provider<MovieCategoryListFragmentSubcomponent.Factory>() {
        @Override
        public MovieCategoryListFragmentSubcomponent.Factory get() {
          return new MovieCategoryListFragmentSubcomponentFactory();
        }
      };
      this.tvSeriesCategoryListFragmentSubcomponentFactoryProvider = new Provider<TvSeriesCategoryListFragmentSubcomponent.Factory>() {
        @Override
        public TvSeriesCategoryListFragmentSubcomponent.Factory get() {
          return new TvSeriesCategoryListFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      // The phone and tablet guide fragments have separate factories but inject the same single
      // member, the channel-order use case.
      this.phoneGuideFragmentSubcomponentFactoryProvider = new Provider<PhoneGuideFragmentSubcomponent.Factory>() {
        @Override
        public PhoneGuideFragmentSubcomponent.Factory get() {
          return new PhoneGuideFragmentSubcomponentFactory();
        }
      };
      this.tabletGuideFragmentSubcomponentFactoryProvider = new Provider<TabletGuideFragmentSubcomponent.Factory>() {
        @Override
        public TabletGuideFragmentSubcomponent.Factory get() {
          return new TabletGuideFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      // ConnectedAppsDialog resolves through this graph in the same way as the fragments. It is
      // the only entry in this map that is neither an activity nor a fragment class.
      this.connectedAppsDialogSubcomponentFactoryProvider = new Provider<ConnectedAppsDialogSubcomponent.Factory>() {
        @Override
        public ConnectedAppsDialogSubcomponent.Factory get() {
          return new ConnectedAppsDialogSubcomponentFactory();
        }
      };
    }

    /**
     * Reached through the application map's GuideActivity entry. Each call builds a new set of use
     * cases for that activity.
     */
    @Override
    public void inject(GuideActivity activity) {
      injectGuideActivity(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Guide-scope map with 14 entries, matching newMapBuilder(14): the six application activity
      // entries, seven fragments and ConnectedAppsDialog. SearchFragment is registered here and
      // again in the SelsatiaFragmentActivity map. Each entry points at that activity's own
      // SearchFragmentSubcomponentImpl, so the two copies must be kept in step.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(GuideActivity.class, (Provider) DaggerAppComponent.this.guideActivitySubcomponentFactoryProvider).put(SelsatiaFragmentActivity.class, (Provider) DaggerAppComponent.this.selsatiaFragmentActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider).put(VodCatchupPlayerActivity.class, (Provider) DaggerAppComponent.this.vodCatchupPlayerActivitySubcomponentFactoryProvider).put(NotificationProgressBarActivity.class, (Provider) DaggerAppComponent.this.notificationProgressBarActivitySubcomponentFactoryProvider).put(TvGuideFragment.class, (Provider) tvGuideFragmentSubcomponentFactoryProvider).put(MovieCategoryListFragment.class, (Provider) movieCategoryListFragmentSubcomponentFactoryProvider).put(TvSeriesCategoryListFragment.class, (Provider) tvSeriesCategoryListFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(PhoneGuideFragment.class, (Provider) phoneGuideFragmentSubcomponentFactoryProvider).put(TabletGuideFragment.class, (Provider) tabletGuideFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(ConnectedAppsDialog.class, (Provider) connectedAppsDialogSubcomponentFactoryProvider).build();
    }

    /**
     * Built per call, like the other dispatchers. Every fragment graph nested in this class
     * resolves to this method, so it hands out the fourteen-entry map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The four BaseContentActivity members are injected separately in four places: GuideActivity,
     * VideoPlayerActivity, VodCatchupPlayerActivity and SelsatiaFragmentActivity. A new member on
     * that base class needs a line in each of them. GuideActivity also gets the EPG and logout use
     * cases.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseContentActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetChannelsUseCase(instance, getChannelsUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetPreviewUseCase(instance, getPreviewUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetThumbUseCase(instance, getThumbUseCaseImpl());
      GuideActivity_MembersInjector.injectGetEpgUseCase(instance, getEpgUseCaseImpl());
      GuideActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseImpl());
      return instance;
    }

    private final class MovieCategoryListFragmentSubcomponentFactory implements MovieCategoryListFragmentSubcomponent.Factory {
      @Override
      public MovieCategoryListFragmentSubcomponent create(MovieCategoryListFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MovieCategoryListFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Stores the fragment because the category-list presenter takes it as its view. The inject
     * parameter shadows this field, and the dispatcher passes the same object to create and
     * inject.
     */
    private final class MovieCategoryListFragmentSubcomponentImpl implements MovieCategoryListFragmentSubcomponent {
      private final MovieCategoryListFragment movieCategoryListFragment;

      private MovieCategoryListFragmentSubcomponentImpl(MovieCategoryListFragment movieCategoryListFragmentParam) {
        this.movieCategoryListFragment = movieCategoryListFragmentParam;
      }

      @Override
      public void inject(MovieCategoryListFragment movieCategoryListFragment) {
        injectMovieCategoryListFragment(movieCategoryListFragment);
      }

      /**
       * Uses the Guide graph's PresenterProvideModule and the movie variant of
       * DownloadVodCategoriesUseCase. TvSeriesCategoryListFragment's method of the same name
       * differs only in those two choices.
       */
      private VodCategoryListPresenter namedVodCategoryListPresenter() {
        return PresenterProvideModule_ProvideMovieCategoryListPresenterFactory.provideMovieCategoryListPresenter(presenterProvideModule, movieCategoryListFragment, namedDownloadVodCategoriesUseCase());
      }

      private MovieCategoryListFragment injectMovieCategoryListFragment(
          MovieCategoryListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        MovieCategoryListFragment_MembersInjector.injectMoviePresenter(instance, namedVodCategoryListPresenter());
        return instance;
      }
    }

    private final class TvGuideFragmentSubcomponentFactory implements TvGuideFragmentSubcomponent.Factory {
      @Override
      public TvGuideFragmentSubcomponent create(TvGuideFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TvGuideFragmentSubcomponentImpl(arg0);
      }
    }

    private final class TvGuideFragmentSubcomponentImpl implements TvGuideFragmentSubcomponent {
      private final TvGuideFragment tvGuideFragment;

      private TvGuideFragmentSubcomponentImpl(TvGuideFragment tvGuideFragmentParam) {
        this.tvGuideFragment = tvGuideFragmentParam;
      }

      @Override
      public void inject(TvGuideFragment tvGuideFragment) {
        injectTvGuideFragment(tvGuideFragment);
      }

      /**
       * Builds the presenter directly through TvGuidePresenter_Factory.newInstance, with no module
       * involved. The stored fragment is its view, plus two new EPG use cases over one shared
       * repository.
       */
      private TvGuidePresenter tvGuidePresenter() {
        return TvGuidePresenter_Factory.newInstance(tvGuideFragment, getEpgUseCaseImpl(), getEpgEventUseCaseImpl());
      }

      private TvGuideFragment injectTvGuideFragment(TvGuideFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        TvGuideFragment_MembersInjector.injectPresenter(instance, tvGuidePresenter());
        return instance;
      }
    }

    private final class SearchFragmentSubcomponentFactory implements SearchFragmentSubcomponent.Factory {
      @Override
      public SearchFragmentSubcomponent create(SearchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SearchFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      private final SearchFragment searchFragment;

      private SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
        this.searchFragment = searchFragmentParam;
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * This presenter is built the same way in the SelsatiaFragmentActivity graph. A change here
       * needs the matching change there.
       */
      private SearchPresenter searchPresenter() {
        return new SearchPresenter(searchFragment, serverSearchRequestUseCaseImpl());
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
        return instance;
      }
    }

    private final class TvSeriesCategoryListFragmentSubcomponentFactory implements TvSeriesCategoryListFragmentSubcomponent.Factory {
      @Override
      public TvSeriesCategoryListFragmentSubcomponent create(TvSeriesCategoryListFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TvSeriesCategoryListFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Same shape as the movie category-list graph, with the fragment stored for the presenter's
     * view.
     */
    private final class TvSeriesCategoryListFragmentSubcomponentImpl implements TvSeriesCategoryListFragmentSubcomponent {
      private final TvSeriesCategoryListFragment tvSeriesCategoryListFragment;

      private TvSeriesCategoryListFragmentSubcomponentImpl(TvSeriesCategoryListFragment tvSeriesCategoryListFragmentParam) {
        this.tvSeriesCategoryListFragment = tvSeriesCategoryListFragmentParam;
      }

      @Override
      public void inject(TvSeriesCategoryListFragment arg0) {
        injectTvSeriesCategoryListFragment(arg0);
      }

      /**
       * Series counterpart of the movie method: it calls the module's
       * ProvideTvSeriesCategoryListPresenter with the use case ending in 2, which reads the series
       * repository.
       */
      private VodCategoryListPresenter namedVodCategoryListPresenter() {
        return PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory.provideTvSeriesCategoryListPresenter(presenterProvideModule, tvSeriesCategoryListFragment, namedDownloadVodCategoriesUseCase2());
      }

      private TvSeriesCategoryListFragment injectTvSeriesCategoryListFragment(
          TvSeriesCategoryListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        TvSeriesCategoryListFragment_MembersInjector.injectTvSeriesPresenter(instance, namedVodCategoryListPresenter());
        return instance;
      }
    }

    private final class PhoneGuideFragmentSubcomponentFactory implements PhoneGuideFragmentSubcomponent.Factory {
      @Override
      public PhoneGuideFragmentSubcomponent create(PhoneGuideFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PhoneGuideFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Constructor argument unused, because the fragment receives nothing that takes it as a view.
     */
    private final class PhoneGuideFragmentSubcomponentImpl implements PhoneGuideFragmentSubcomponent {
      private PhoneGuideFragmentSubcomponentImpl(PhoneGuideFragment arg0) {
      }

      @Override
      public void inject(PhoneGuideFragment arg0) {
        injectPhoneGuideFragment(arg0);
      }

      private PhoneGuideFragment injectPhoneGuideFragment(PhoneGuideFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // The only member below the dispatcher, coming from BaseGuideFragment. The tablet graph
        // sets exactly the same one.
        BaseGuideFragment_MembersInjector.injectSaveNewChannelOrder(instance, saveNewChannelOrderImpl());
        return instance;
      }
    }

    private final class TabletGuideFragmentSubcomponentFactory implements TabletGuideFragmentSubcomponent.Factory {
      @Override
      public TabletGuideFragmentSubcomponent create(TabletGuideFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TabletGuideFragmentSubcomponentImpl(arg0);
      }
    }

    private final class TabletGuideFragmentSubcomponentImpl implements TabletGuideFragmentSubcomponent {
      private TabletGuideFragmentSubcomponentImpl(TabletGuideFragment arg0) {
      }

      @Override
      public void inject(TabletGuideFragment arg0) {
        injectTabletGuideFragment(arg0);
      }

      private TabletGuideFragment injectTabletGuideFragment(TabletGuideFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseGuideFragment_MembersInjector.injectSaveNewChannelOrder(instance, saveNewChannelOrderImpl());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private final SettingsFragment settingsFragment;

      private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragmentParam) {
        this.settingsFragment = settingsFragmentParam;
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * This SettingsPresenter gets only the logout use case. The GeneralSettings, ChangePassword,
       * D2gSettings and ChangeLanguage presenters are built in SelsatiaFragmentActivity's graph
       * instead.
       */
      private SettingsPresenter settingsPresenter() {
        return new SettingsPresenter(settingsFragment, logoutUseCaseImpl());
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
        return instance;
      }
    }

    private final class ConnectedAppsDialogSubcomponentFactory implements ConnectedAppsDialogSubcomponent.Factory {
      @Override
      public ConnectedAppsDialogSubcomponent create(ConnectedAppsDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new ConnectedAppsDialogSubcomponentImpl(arg0);
      }
    }

    private final class ConnectedAppsDialogSubcomponentImpl implements ConnectedAppsDialogSubcomponent {
      private final ConnectedAppsDialog connectedAppsDialog;

      private ConnectedAppsDialogSubcomponentImpl(ConnectedAppsDialog connectedAppsDialogParam) {
        this.connectedAppsDialog = connectedAppsDialogParam;
      }

      @Override
      public void inject(ConnectedAppsDialog connectedAppsDialog) {
        injectConnectedAppsDialog(connectedAppsDialog);
      }

      /**
       * Built with the dialog as its view and a new GetConnectedAppsUseCaseImpl over the shared
       * settings repository.
       */
      private ConnectedAppsPresenter connectedAppsPresenter() {
        return new ConnectedAppsPresenter(connectedAppsDialog, getConnectedAppsUseCaseImpl());
      }

      private ConnectedAppsDialog injectConnectedAppsDialog(ConnectedAppsDialog instance) {
        // The dispatcher setter comes from ConnectedAppsDialog_MembersInjector rather than
        // DaggerFragment_MembersInjector, unlike every fragment in this class.
        ConnectedAppsDialog_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        ConnectedAppsDialog_MembersInjector.injectPresenter(instance, connectedAppsPresenter());
        return instance;
      }
    }
  }

  private final class VideoPlayerActivitySubcomponentFactory implements VideoPlayerActivitySubcomponent.Factory {
    @Override
    public VideoPlayerActivitySubcomponent create(VideoPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoPlayerActivitySubcomponentImpl(arg0);
    }
  }

  // Activity graph with no dispatch map or fragment providers of its own. Its constructor argument
  // is not kept.
  private final class VideoPlayerActivitySubcomponentImpl implements VideoPlayerActivitySubcomponent {
    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity arg0) {
    }

    @Override
    public void inject(VideoPlayerActivity arg0) {
      injectVideoPlayerActivity(arg0);
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      // The dispatcher call resolves to the outer component's method, so this activity's injector
      // holds only the six activity classes.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseContentActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetChannelsUseCase(instance, getChannelsUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetPreviewUseCase(instance, getPreviewUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetThumbUseCase(instance, getThumbUseCaseImpl());
      return instance;
    }
  }

  private final class NotificationProgressBarActivitySubcomponentFactory implements NotificationProgressBarActivitySubcomponent.Factory {
    @Override
    public NotificationProgressBarActivitySubcomponent create(NotificationProgressBarActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationProgressBarActivitySubcomponentImpl(new PresenterProvideModule(), arg0);
    }
  }

  // Keeps both the activity and a PresenterProvideModule, and only namedPresenter reads them.
  // Unlike the Guide and Login graphs, it has no initialize and no fragment providers.
  private final class NotificationProgressBarActivitySubcomponentImpl implements NotificationProgressBarActivitySubcomponent {
    private final NotificationProgressBarActivity notificationProgressBarActivity;

    private final PresenterProvideModule presenterProvideModule;

    private NotificationProgressBarActivitySubcomponentImpl(
        PresenterProvideModule presenterProvideModuleParam,
        NotificationProgressBarActivity notificationProgressBarActivityParam) {
      this.notificationProgressBarActivity = notificationProgressBarActivityParam;
      this.presenterProvideModule = presenterProvideModuleParam;
    }

    @Override
    public void inject(NotificationProgressBarActivity activity) {
      injectNotificationProgressBarActivity(activity);
    }

    /**
     * Same inputs as LoginActivity's start-play presenter, but built through the module method for
     * NotificationProgressBarActivity, with this activity as its view.
     */
    private StartPlayContract.Presenter namedPresenter() {
      return PresenterProvideModule_ProvideStartPlayerNotificationProgressBarActivityPresenterFactory.provideStartPlayerNotificationProgressBarActivityPresenter(presenterProvideModule, notificationProgressBarActivity, getChannelEpgUseCaseImpl(), getEpgEventUseCaseImpl());
    }

    private NotificationProgressBarActivity injectNotificationProgressBarActivity(
        NotificationProgressBarActivity instance) {
      // Uses the application-level dispatcher, as the two player activities do, since this graph
      // defines no map of its own.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      NotificationProgressBarActivity_MembersInjector.injectPresenter(instance, namedPresenter());
      return instance;
    }
  }

  private final class VodCatchupPlayerActivitySubcomponentFactory implements VodCatchupPlayerActivitySubcomponent.Factory {
    @Override
    public VodCatchupPlayerActivitySubcomponent create(VodCatchupPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VodCatchupPlayerActivitySubcomponentImpl(arg0);
    }
  }

  private final class VodCatchupPlayerActivitySubcomponentImpl implements VodCatchupPlayerActivitySubcomponent {
    private VodCatchupPlayerActivitySubcomponentImpl(VodCatchupPlayerActivity arg0) {
    }

    @Override
    public void inject(VodCatchupPlayerActivity arg0) {
      injectVodCatchupPlayerActivity(arg0);
    }

    private VodCatchupPlayerActivity injectVodCatchupPlayerActivity(
        VodCatchupPlayerActivity instance) {
      // Sets the same four BaseContentActivity members as VideoPlayerActivity, again with the
      // application-level six-activity dispatcher.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseContentActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetChannelsUseCase(instance, getChannelsUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetPreviewUseCase(instance, getPreviewUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetThumbUseCase(instance, getThumbUseCaseImpl());
      return instance;
    }
  }

  // This graph stores none of the SelsatiaFragmentActivity state. Its fragments take their presenters
  // from use cases alone, or from their own PresenterProvideModule.
  private final class SelsatiaFragmentActivitySubcomponentImpl implements SelsatiaFragmentActivitySubcomponent {
    /**
     * Nine fragment factory providers. The six activity entries in this graph's map are read from
     * the outer component whenever the map is built.
     */
    private Provider<CategoryMoviesFragmentSubcomponent.Factory> categoryMoviesFragmentSubcomponentFactoryProvider;

    private Provider<CategoryTvSeriesFragmentSubcomponent.Factory> categoryTvSeriesFragmentSubcomponentFactoryProvider;

    private Provider<MovieItemInfoFragmentSubcomponent.Factory> movieItemInfoFragmentSubcomponentFactoryProvider;

    private Provider<TvSeriesFragmentSubcomponent.Factory> tvSeriesFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<GeneralSettingsFragmentSubcomponent.Factory> generalSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<D2gSettingsFragmentSubcomponent.Factory> d2gSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ChangeLanguageFragmentSubcomponent.Factory> changeLanguageFragmentSubcomponentFactoryProvider;

    private SelsatiaFragmentActivitySubcomponentImpl(SelsatiaFragmentActivity selsatiaFragmentActivityParam) {

      initialize(selsatiaFragmentActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelsatiaFragmentActivity selsatiaFragmentActivityParam) {
      this.categoryMoviesFragmentSubcomponentFactoryProvider = new Provider<CategoryMoviesFragmentSubcomponent.Factory>() {
        @Override
        public CategoryMoviesFragmentSubcomponent.Factory get() {
          return new CategoryMoviesFragmentSubcomponentFactory();
        }
      };
      this.categoryTvSeriesFragmentSubcomponentFactoryProvider = new Provider<CategoryTvSeriesFragmentSubcomponent.Factory>() {
        @Override
        public CategoryTvSeriesFragmentSubcomponent.Factory get() {
          return new CategoryTvSeriesFragmentSubcomponentFactory();
        }
      };
      this.movieItemInfoFragmentSubcomponentFactoryProvider = new Provider<MovieItemInfoFragmentSubcomponent.Factory>() {
        @Override
        public MovieItemInfoFragmentSubcomponent.Factory get() {
          return new MovieItemInfoFragmentSubcomponentFactory();
        }
      };
      this.tvSeriesFragmentSubcomponentFactoryProvider = new Provider<TvSeriesFragmentSubcomponent.Factory>() {
        @Override
        public TvSeriesFragmentSubcomponent.Factory get() {
          return new TvSeriesFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.generalSettingsFragmentSubcomponentFactoryProvider = new Provider<GeneralSettingsFragmentSubcomponent.Factory>() {
        @Override
        public GeneralSettingsFragmentSubcomponent.Factory get() {
          return new GeneralSettingsFragmentSubcomponentFactory();
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory();
        }
      };
      this.d2gSettingsFragmentSubcomponentFactoryProvider = new Provider<D2gSettingsFragmentSubcomponent.Factory>() {
        @Override
        public D2gSettingsFragmentSubcomponent.Factory get() {
          return new D2gSettingsFragmentSubcomponentFactory();
        }
      };
      this.changeLanguageFragmentSubcomponentFactoryProvider = new Provider<ChangeLanguageFragmentSubcomponent.Factory>() {
        @Override
        public ChangeLanguageFragmentSubcomponent.Factory get() {
          return new ChangeLanguageFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Reached through the application map's SelsatiaFragmentActivity entry. Each call builds new
     * BaseContentActivity use cases over the shared repositories.
     */
    @Override
    public void inject(SelsatiaFragmentActivity arg0) {
      injectSelsatiaFragmentActivity(arg0);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Selsatia-scope map with 15 entries, matching newMapBuilder(15): the six activity entries and
      // nine fragments. MovieItemInfoFragment, TvSeriesFragment, the category fragments and the
      // settings fragments appear only in this map. They can be injected only while their nearest
      // injector is this activity's.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(GuideActivity.class, (Provider) DaggerAppComponent.this.guideActivitySubcomponentFactoryProvider).put(SelsatiaFragmentActivity.class, (Provider) DaggerAppComponent.this.selsatiaFragmentActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider).put(VodCatchupPlayerActivity.class, (Provider) DaggerAppComponent.this.vodCatchupPlayerActivitySubcomponentFactoryProvider).put(NotificationProgressBarActivity.class, (Provider) DaggerAppComponent.this.notificationProgressBarActivitySubcomponentFactoryProvider).put(CategoryMoviesFragment.class, (Provider) categoryMoviesFragmentSubcomponentFactoryProvider).put(CategoryTvSeriesFragment.class, (Provider) categoryTvSeriesFragmentSubcomponentFactoryProvider).put(MovieItemInfoFragment.class, (Provider) movieItemInfoFragmentSubcomponentFactoryProvider).put(TvSeriesFragment.class, (Provider) tvSeriesFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(GeneralSettingsFragment.class, (Provider) generalSettingsFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider).put(D2gSettingsFragment.class, (Provider) d2gSettingsFragmentSubcomponentFactoryProvider).put(ChangeLanguageFragment.class, (Provider) changeLanguageFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The fragment graphs below call this method, so fragments nested inside them also resolve
     * through this fifteen-entry map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private SelsatiaFragmentActivity injectSelsatiaFragmentActivity(SelsatiaFragmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseContentActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetChannelsUseCase(instance, getChannelsUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetPreviewUseCase(instance, getPreviewUseCaseImpl());
      BaseContentActivity_MembersInjector.injectGetThumbUseCase(instance, getThumbUseCaseImpl());
      return instance;
    }

    private final class CategoryMoviesFragmentSubcomponentFactory implements CategoryMoviesFragmentProvider_ContributeCategoryMoviesFragmentFactory.CategoryMoviesFragmentSubcomponent.Factory {
      @Override
      public CategoryMoviesFragmentProvider_ContributeCategoryMoviesFragmentFactory.CategoryMoviesFragmentSubcomponent create(CategoryMoviesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Each CategoryMoviesFragment gets its own new PresenterProvideModule, unlike the Guide
        // category-list fragments, which share their activity's module.
        return new CategoryMoviesFragmentSubcomponentImpl(new PresenterProvideModule(), arg0);
      }
    }

    private final class CategoryMoviesFragmentSubcomponentImpl implements CategoryMoviesFragmentProvider_ContributeCategoryMoviesFragmentFactory.CategoryMoviesFragmentSubcomponent {
      private final PresenterProvideModule presenterProvideModule;

      private final CategoryMoviesFragment categoryMoviesFragment;

      private CategoryMoviesFragmentSubcomponentImpl(PresenterProvideModule presenterProvideModuleParam,
          CategoryMoviesFragment categoryMoviesFragmentParam) {
        this.categoryMoviesFragment = categoryMoviesFragmentParam;
        this.presenterProvideModule = presenterProvideModuleParam;
      }

      @Override
      public void inject(CategoryMoviesFragment arg0) {
        injectCategoryMoviesFragment(arg0);
      }

      /**
       * Movie variant: the module's ProvideCategoryMoviesPresenter with
       * namedDownloadCategoryVodsUseCase, which reads the movie repository, and the stored
       * fragment as its view.
       */
      private CategoryVodsPresenter namedCategoryVodsPresenter() {
        return PresenterProvideModule_ProvideCategoryMoviesPresenterFactory.provideCategoryMoviesPresenter(presenterProvideModule, categoryMoviesFragment, namedDownloadCategoryVodsUseCase());
      }

      private CategoryMoviesFragment injectCategoryMoviesFragment(CategoryMoviesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        CategoryMoviesFragment_MembersInjector.injectMoviesPresenter(instance, namedCategoryVodsPresenter());
        return instance;
      }
    }

    private final class CategoryTvSeriesFragmentSubcomponentFactory implements CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory.CategoryTvSeriesFragmentSubcomponent.Factory {
      @Override
      public CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory.CategoryTvSeriesFragmentSubcomponent create(CategoryTvSeriesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Same per-fragment module arrangement as CategoryMoviesFragment.
        return new CategoryTvSeriesFragmentSubcomponentImpl(new PresenterProvideModule(), arg0);
      }
    }

    private final class CategoryTvSeriesFragmentSubcomponentImpl implements CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory.CategoryTvSeriesFragmentSubcomponent {
      private final PresenterProvideModule presenterProvideModule;

      private final CategoryTvSeriesFragment categoryTvSeriesFragment;

      private CategoryTvSeriesFragmentSubcomponentImpl(PresenterProvideModule presenterProvideModuleParam,
          CategoryTvSeriesFragment categoryTvSeriesFragmentParam) {
        this.categoryTvSeriesFragment = categoryTvSeriesFragmentParam;
        this.presenterProvideModule = presenterProvideModuleParam;
      }

      @Override
      public void inject(CategoryTvSeriesFragment arg0) {
        injectCategoryTvSeriesFragment(arg0);
      }

      /**
       * Series variant: the module's ProvideCategoryTvSeriesPresenter with the use case ending in
       * 2, backed by the series repository.
       */
      private CategoryVodsPresenter namedCategoryVodsPresenter() {
        return PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory.provideCategoryTvSeriesPresenter(presenterProvideModule, categoryTvSeriesFragment, namedDownloadCategoryVodsUseCase2());
      }

      private CategoryTvSeriesFragment injectCategoryTvSeriesFragment(
          CategoryTvSeriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        CategoryTvSeriesFragment_MembersInjector.injectSeriesPresenter(instance, namedCategoryVodsPresenter());
        return instance;
      }
    }

    private final class MovieItemInfoFragmentSubcomponentFactory implements MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment.MovieItemInfoFragmentSubcomponent.Factory {
      @Override
      public MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment.MovieItemInfoFragmentSubcomponent create(MovieItemInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MovieItemInfoFragmentSubcomponentImpl(arg0);
      }
    }

    private final class MovieItemInfoFragmentSubcomponentImpl implements MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment.MovieItemInfoFragmentSubcomponent {
      private final MovieItemInfoFragment movieItemInfoFragment;

      private MovieItemInfoFragmentSubcomponentImpl(MovieItemInfoFragment movieItemInfoFragmentParam) {
        this.movieItemInfoFragment = movieItemInfoFragmentParam;
      }

      @Override
      public void inject(MovieItemInfoFragment arg0) {
        injectMovieItemInfoFragment(arg0);
      }

      /**
       * Receives the stored fragment, then the online and offline details use cases, in that
       * order, both over one MovieRepository.
       */
      private MovieItemInfoPresenter movieItemInfoPresenter() {
        return new MovieItemInfoPresenter(movieItemInfoFragment, getMovieDetailsUseCaseImpl(), getMovieDetailsOfflineUseCaseImpl());
      }

      private MovieItemInfoFragment injectMovieItemInfoFragment(MovieItemInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        MovieItemInfoFragment_MembersInjector.injectPresenter(instance, movieItemInfoPresenter());
        return instance;
      }
    }

    private final class TvSeriesFragmentSubcomponentFactory implements TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory.TvSeriesFragmentSubcomponent.Factory {
      @Override
      public TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory.TvSeriesFragmentSubcomponent create(TvSeriesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TvSeriesFragmentSubcomponentImpl(arg0);
      }
    }

    private final class TvSeriesFragmentSubcomponentImpl implements TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory.TvSeriesFragmentSubcomponent {
      /**
       * Argument unused: this fragment has no presenter and receives its two series use cases
       * directly in the injection below.
       */
      private TvSeriesFragmentSubcomponentImpl(TvSeriesFragment arg0) {
      }

      @Override
      public void inject(TvSeriesFragment arg0) {
        injectTvSeriesFragment(arg0);
      }

      private TvSeriesFragment injectTvSeriesFragment(TvSeriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // Two direct use-case members instead of a presenter. Both wrap the same cached
        // TvSeriesRepository.
        TvSeriesFragment_MembersInjector.injectGetTvSeriesInfoUseCase(instance, getTvSeriesInfoUseCaseImpl());
        TvSeriesFragment_MembersInjector.injectGetTvSeriesEpisodesUseCase(instance, getTvSeriesEpisodesUseCaseImpl());
        return instance;
      }
    }

    private final class SearchFragmentSubcomponentFactory implements SearchFragmentProvider_ContributeSearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public SearchFragmentProvider_ContributeSearchFragment.SearchFragmentSubcomponent create(SearchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SearchFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchFragmentProvider_ContributeSearchFragment.SearchFragmentSubcomponent {
      private final SearchFragment searchFragment;

      private SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
        this.searchFragment = searchFragmentParam;
      }

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }

      private SearchPresenter searchPresenter() {
        // Builds the presenter from the stored fragment and a new search use case.
        return new SearchPresenter(searchFragment, serverSearchRequestUseCaseImpl());
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
        return instance;
      }
    }

    private final class GeneralSettingsFragmentSubcomponentFactory implements GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.Factory {
      @Override
      public GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent create(GeneralSettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new GeneralSettingsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class GeneralSettingsFragmentSubcomponentImpl implements GeneralSettingsFragmentProvider_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent {
      private final GeneralSettingsFragment generalSettingsFragment;

      private GeneralSettingsFragmentSubcomponentImpl(GeneralSettingsFragment generalSettingsFragmentParam) {
        this.generalSettingsFragment = generalSettingsFragmentParam;
      }

      @Override
      public void inject(GeneralSettingsFragment fragment) {
        injectGeneralSettingsFragment(fragment);
      }

      private GeneralSettingsPresenter generalSettingsPresenter() {
        // The largest presenter in this graph, with five arguments: the fragment, device listing
        // and device deletion over the device repository, and two use cases over the settings
        // repository.
        return new GeneralSettingsPresenter(generalSettingsFragment, getDevicesUseCaseImpl(), deleteDeviceUseCaseImpl(), sendAnonymousStatisticsUseCaseImpl(), setVideoQualityForMobileNetworkUseCaseImpl());
      }

      private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        GeneralSettingsFragment_MembersInjector.injectPresenter(instance, generalSettingsPresenter());
        return instance;
      }
    }

    private final class ChangePasswordFragmentSubcomponentFactory implements ChangePasswordFragmentProvider_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
      @Override
      public ChangePasswordFragmentProvider_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent create(ChangePasswordFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePasswordFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentProvider_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent {
      private final ChangePasswordFragment changePasswordFragment;

      private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment changePasswordFragmentParam) {
        this.changePasswordFragment = changePasswordFragmentParam;
      }

      @Override
      public void inject(ChangePasswordFragment fragment) {
        injectChangePasswordFragment(fragment);
      }

      private ChangePasswordPresenter changePasswordPresenter() {
        // ChangePasswordUseCaseImpl wraps the settings repository, not the auth repository.
        return new ChangePasswordPresenter(changePasswordFragment, changePasswordUseCaseImpl());
      }

      private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        ChangePasswordFragment_MembersInjector.injectPresenter(instance, changePasswordPresenter());
        return instance;
      }
    }

    private final class D2gSettingsFragmentSubcomponentFactory implements D2gSettingsFragmentProvider_ContributeD2gSettingsFragment.D2gSettingsFragmentSubcomponent.Factory {
      @Override
      public D2gSettingsFragmentProvider_ContributeD2gSettingsFragment.D2gSettingsFragmentSubcomponent create(D2gSettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new D2gSettingsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class D2gSettingsFragmentSubcomponentImpl implements D2gSettingsFragmentProvider_ContributeD2gSettingsFragment.D2gSettingsFragmentSubcomponent {
      private final D2gSettingsFragment d2gSettingsFragment;

      private D2gSettingsFragmentSubcomponentImpl(D2gSettingsFragment d2gSettingsFragmentParam) {
        this.d2gSettingsFragment = d2gSettingsFragmentParam;
      }

      @Override
      public void inject(D2gSettingsFragment fragment) {
        injectD2gSettingsFragment(fragment);
      }

      private D2gSettingsPresenter d2gSettingsPresenter() {
        // D2gSettingsPresenter and ChangeLanguagePresenter take only their fragment, so no use
        // case or repository reaches them from this graph.
        return new D2gSettingsPresenter(d2gSettingsFragment);
      }

      private D2gSettingsFragment injectD2gSettingsFragment(D2gSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        D2gSettingsFragment_MembersInjector.injectPresenter(instance, d2gSettingsPresenter());
        return instance;
      }
    }

    private final class ChangeLanguageFragmentSubcomponentFactory implements ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment.ChangeLanguageFragmentSubcomponent.Factory {
      @Override
      public ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment.ChangeLanguageFragmentSubcomponent create(ChangeLanguageFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangeLanguageFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ChangeLanguageFragmentSubcomponentImpl implements ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment.ChangeLanguageFragmentSubcomponent {
      private final ChangeLanguageFragment changeLanguageFragment;

      private ChangeLanguageFragmentSubcomponentImpl(ChangeLanguageFragment changeLanguageFragmentParam) {
        this.changeLanguageFragment = changeLanguageFragmentParam;
      }

      @Override
      public void inject(ChangeLanguageFragment fragment) {
        injectChangeLanguageFragment(fragment);
      }

      private ChangeLanguagePresenter changeLanguagePresenter() {
        return new ChangeLanguagePresenter(changeLanguageFragment);
      }

      private ChangeLanguageFragment injectChangeLanguageFragment(ChangeLanguageFragment instance) {
        // As in every fragment graph here, the fragment gets this activity's dispatcher before its
        // presenter.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        ChangeLanguageFragment_MembersInjector.injectPresenter(instance, changeLanguagePresenter());
        return instance;
      }
    }
  }
}
