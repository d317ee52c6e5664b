/*
 * Declares the View that TvSeriesPresenter drives for the series details screen, covering
 * progress, content, description toggling, season selection, episode lists, errors and playback.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series

import android.os.Parcelable

import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.TvSeries
import com.selsatia.golive.model.vod.TvSeriesEpisode
import com.selsatia.golive.model.vod.TvSeriesSeason
import com.selsatia.golive.mvp.BaseContract

/**
 * Only a View is declared here; TvSeriesPresenter exposes its public methods directly.
 */
interface TvSeriesContract {

    interface View : BaseContract.BaseView {

        fun showProgressBar()

        fun hideProgressBar()

        fun hideContent()

        fun showSeriesInfo(itemInfo: TvSeries)

        fun showContent()

        fun setShortDescriptionVisibility(visibility: Int)

        fun setFullDescriptionVisibility(visibility: Int)

        fun showSeasonInfo(season: TvSeriesSeason)

        /**
         * TvSeriesPresenter passes its own list here and later refills that same instance before
         * calling updateEpisodes, so the View should keep the reference.
         */
        fun showEpisodes(episodes: ArrayList<TvSeriesEpisode>)

        fun updateEpisodes()

        fun onAuthError()

        fun showErrorDialog(error: Error.Codes)

        fun hideViewTrailerBtn()

        fun setSelectedSeasonPosition(position: Int)

        fun showSeasonsUiOnError()

        fun playVodUrl(eventItem: Parcelable)
    }
}
