/*
 * Loads a series' details, then the episodes of one season, and pushes both to the view.
 * loadVodDetails fetches the details; on success they are mapped, the first season is selected and
 * its episodes are requested. Picking another season or retrying reloads episodes for
 * selectedSeason. onCreateView must run before any load, because every request joins the
 * CompositeDisposable it creates, and onDestroyView disposes that set. Results are observed on the
 * main thread, where the view and the shared episodes list are touched.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series

import android.content.Context
import android.view.View

import com.selsatia.golive.R
import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.data.mapper.TvSeriesEpisodeMapper
import com.selsatia.golive.data.mapper.TvSeriesMapper
import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse
import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.EventItem
import com.selsatia.golive.model.vod.TvSeries
import com.selsatia.golive.model.vod.TvSeriesEpisode
import com.selsatia.golive.model.vod.TvSeriesSeason
import com.selsatia.golive.mvp.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter implementation for TV Series.
 * @property mvpView TV Series view within MVP pattern.
 * @property context Context is used to retrieve strings for mappers.
 * @property getTvSeriesInfoUseCase UseCase to get TV Series info.
 * @property getTvSeriesEpisodesUseCase UseCase to get list of episodes of specified TV Series.
 */
class TvSeriesPresenter(
        mvpView: TvSeriesContract.View,
        private val context: Context,
        private val getTvSeriesInfoUseCase: GetTvSeriesInfoUseCase,
        private val getTvSeriesEpisodesUseCase: GetTvSeriesEpisodesUseCase
) : BasePresenter<TvSeriesContract.View>(mvpView) {

    companion object {
        private const val FIRST_SEASON_INDEX = 0
        private const val FIRST_EPISODE_PAGE = 0

        private val TAG = TvSeriesPresenter::class.java.simpleName
    }

    /**
     * Set only in onVodDetailsLoaded; calling onSeasonItemClick or retrySeasonLoad earlier throws
     * on this lateinit.
     */
    private lateinit var seriesInfo: TvSeries
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Kept apart from the composite so the latest episodes request alone can be cancelled.
     */
    private var episodesDisposable: Disposable? = null
    private lateinit var selectedSeason: TvSeriesSeason
    private var contentId: String? = null

    /**
     * Built once with the localized hour and minute shortcuts and reused for every episode
     * response.
     */
    private val episodeMapper = TvSeriesEpisodeMapper(
            context.getString(R.string.vod_info_hours_shortcut),
            context.getString(R.string.vod_info_minutes_shortcut)
    )

    /**
     * The single list instance handed to the view; 100 is only the initial capacity.
     */
    private val episodes: ArrayList<TvSeriesEpisode> = ArrayList(100)

    fun onCreateView() {
        // A fresh set each time, because RxJava disposes anything added to an already disposed
        // CompositeDisposable right away.
        compositeDisposable = CompositeDisposable()
    }

    fun onDestroyView() {
        compositeDisposable.dispose()
    }

    fun loadVodDetails(seriesId: String) {
        mvpView.hideContent()
        mvpView.showProgressBar()

        // The error handler casts to LoadDataException, so the use case must fail only with that
        // type.
        compositeDisposable.add(getTvSeriesInfoUseCase.getTvSeriesInfo(seriesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { responseItem -> onVodDetailsLoaded(responseItem) },
                        { e -> onLoadDataFailed((e as LoadDataException).error) }
                ))
    }

    private fun onVodDetailsLoaded(responseItem: TvSeriesDetailsResponse) {
        contentId = responseItem.id

        mvpView.showContent()
        mvpView.hideProgressBar()

        // Built per response with the strings and the short description letter count read from
        // resources.
        val seriesDetailsMapper = TvSeriesMapper(
                context.getString(R.string.vod_info_show_more_description),
                context.getString(R.string.vod_info_show_less_description),
                context.resources.getInteger(R.integer.vod_info_short_description_letters_number),
                context.getString(R.string.tv_series_episodes_name)
        )

        seriesInfo = seriesDetailsMapper.map(responseItem)
        mvpView.showSeriesInfo(seriesInfo)

        // Needs at least one season; an empty list throws here.
        selectedSeason = seriesInfo.seasons[FIRST_SEASON_INDEX]
        mvpView.showSeasonInfo(selectedSeason)
        // The season's episode count is used as the page size, so page 0 holds the whole season; a
        // 12-episode season requests page 0 of size 12.
        loadEpisodes(seriesInfo.id, selectedSeason.seasonNumber, selectedSeason.totalEpisodes, FIRST_EPISODE_PAGE)

        mvpView.hideViewTrailerBtn()
    }

    /**
     * Content stays hidden after a failure, since loadVodDetails hid it first.
     */
    private fun onLoadDataFailed(errorCode: Error.Codes) {
        mvpView.hideProgressBar()

        // NOT_AUTHENTICATED goes to the auth handler; every other code opens the error dialog.
        if (errorCode == Error.Codes.NOT_AUTHENTICATED) {
            mvpView.onAuthError()
        } else {
            mvpView.showErrorDialog(errorCode)
        }
    }

    fun showFullDescription() {
        mvpView.setShortDescriptionVisibility(View.GONE)
        mvpView.setFullDescriptionVisibility(View.VISIBLE)
    }

    fun showShortDescription() {
        mvpView.setShortDescriptionVisibility(View.VISIBLE)
        mvpView.setFullDescriptionVisibility(View.GONE)
    }

    /**
     * The position must be a valid index into seriesInfo.seasons. The description is collapsed
     * before the new season is shown.
     */
    fun onSeasonItemClick(position: Int) {
        mvpView.setSelectedSeasonPosition(position)
        showShortDescription()
        selectedSeason = seriesInfo.seasons[position]
        mvpView.showSeasonInfo(selectedSeason)
        loadEpisodes(seriesInfo.id, selectedSeason.seasonNumber, selectedSeason.totalEpisodes, FIRST_EPISODE_PAGE)
    }

    /**
     * Repeats the first-page request for the season already selected.
     */
    fun retrySeasonLoad() {
        loadEpisodes(seriesInfo.id, selectedSeason.seasonNumber, selectedSeason.totalEpisodes, FIRST_EPISODE_PAGE)
    }

    private fun loadEpisodes(seriesId: String, seasonNumber: String, pageSize: Int, pageNumber: Int) {
        // A request still running for another season is cancelled, so its reply can't replace the list.
        episodesDisposable?.dispose()
        episodesDisposable = getTvSeriesEpisodesUseCase.getTvSeriesEpisodes(seriesId, seasonNumber, pageSize, pageNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> onEpisodesLoaded(response) },
                        { mvpView.showSeasonsUiOnError() }
                )
        // Also held by the composite, so onDestroyView cancels it too; requests cancelled earlier
        // stay in the set until then.
        compositeDisposable.add(episodesDisposable!!)
    }

    private fun onEpisodesLoaded(episodesResponse: TvSeriesEpisodeListResponse) {
        var episodesData = ArrayList<TvSeriesEpisode>(episodesResponse.episodes.size)

        episodesResponse.episodes.mapTo(episodesData) { episodeMapper.map(it) }

        // The sort relies on TvSeriesEpisode's natural ordering.
        episodesData.sort()
        // The first non-empty result hands the list to the view; later results clear and refill
        // the same instance and only signal a change. An empty result leaves the list empty, so
        // the next reply again goes through showEpisodes.
        if (episodes.isEmpty()) {
            episodes.addAll(episodesData)
            mvpView.showEpisodes(episodes)
        } else {
            episodes.clear()
            episodes.addAll(episodesData)
            mvpView.updateEpisodes()
        }
    }

    fun onPlayEpisodeClick(episode: TvSeriesEpisode) {
        mvpView.playVodUrl(EventItem.fromTvSeriesEpisode(episode, false))
    }
}
