/*
 * Builds presenters by hand where one class is wired in several variants, told apart by @Named
 * qualifiers. The two StartPlayPresenter providers differ only in the named view they take. The
 * Movie and TvSeries providers build VodCategoryListPresenter and CategoryVodsPresenter from a
 * view and a use case carrying the same name, so a screen never mixes one kind's view with the
 * other's use case. No provider is scoped, so each injection builds a new presenter.
 */
package com.selsatia.golive.di.module

import android.content.Context
import com.selsatia.golive.activity.startplay.StartPlayContract
import com.selsatia.golive.activity.startplay.StartPlayPresenter
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase
import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListContract
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListPresenter
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsContract
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsPresenter
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesContract
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PresenterProvideModule {

    /**
     * The qualifier on the method and on the view must both be "LoginActivity"; a request for an
     * unqualified StartPlayContract.Presenter would not match this binding.
     */
    @Provides
    @Named("LoginActivity")
    fun provideStartPlayerLoginActivityPresenter(
        @Named("LoginActivity") view: StartPlayContract.View,
        getChannelEpgUseCase: GetChannelEpgUseCase,
        getEpgEventUseCase: GetEpgEventUseCase
    ): StartPlayContract.Presenter {
        return StartPlayPresenter(view, getChannelEpgUseCase, getEpgEventUseCase)
    }

    /**
     * Built exactly as the LoginActivity variant; only the named view differs.
     */
    @Provides
    @Named("NotificationProgressBarActivity")
    fun provideStartPlayerNotificationProgressBarActivityPresenter(
        @Named("NotificationProgressBarActivity") view: StartPlayContract.View,
        getChannelEpgUseCase: GetChannelEpgUseCase,
        getEpgEventUseCase: GetEpgEventUseCase
    ): StartPlayContract.Presenter {
        return StartPlayPresenter(view, getChannelEpgUseCase, getEpgEventUseCase)
    }

    @Provides
    @Named("Movie")
    fun provideMovieCategoryListPresenter(
        @Named("Movie") view: VodCategoryListContract.View,
        @Named("Movie") useCase: DownloadVodCategoriesUseCase
    ): VodCategoryListPresenter {
        return VodCategoryListPresenter(view, useCase)
    }

    /**
     * Mirrors the Movie provider; both view and use case must carry "TvSeries".
     */
    @Provides
    @Named("TvSeries")
    fun provideTvSeriesCategoryListPresenter(
        @Named("TvSeries") view: VodCategoryListContract.View,
        @Named("TvSeries") useCase: DownloadVodCategoriesUseCase
    ): VodCategoryListPresenter {
        return VodCategoryListPresenter(view, useCase)
    }

    /**
     * Same Movie and TvSeries pairing, for the per-category item list presenter.
     */
    @Provides
    @Named("Movie")
    fun provideCategoryMoviesPresenter(
        @Named("Movie") view: CategoryVodsContract.View,
        @Named("Movie") useCase: DownloadCategoryVodsUseCase
    ): CategoryVodsPresenter {
        return CategoryVodsPresenter(view, useCase)
    }

    @Provides
    @Named("TvSeries")
    fun provideCategoryTvSeriesPresenter(
        @Named("TvSeries") view: CategoryVodsContract.View,
        @Named("TvSeries") useCase: DownloadCategoryVodsUseCase
    ): CategoryVodsPresenter {
        return CategoryVodsPresenter(view, useCase)
    }

    /**
     * Unqualified, so the view, Context and both use cases are found by type alone and exactly one
     * binding of each must be reachable.
     */
    @Provides
    fun provideTvSeriesItemInfoPresenter(
        view: TvSeriesContract.View,
        context: Context,
        getTvSeriesInfoUseCase: GetTvSeriesInfoUseCase,
        getTvSeriesEpisodesUseCase: GetTvSeriesEpisodesUseCase
    ): TvSeriesPresenter {
        // The arguments are positional: info use case first, then episodes. Swapping the two use
        // cases would not compile if the constructor types differ, but keep the order explicit
        // anyway.
        return TvSeriesPresenter(view, context, getTvSeriesInfoUseCase, getTvSeriesEpisodesUseCase)
    }
}
