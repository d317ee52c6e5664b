/*
 * Series-specific VOD access on top of BaseVodRepository: series details and episode lists for one
 * season.
 */
package com.selsatia.golive.domain.repository.vod

import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse

import io.reactivex.Single

interface TvSeriesRepository : BaseVodRepository {

    fun getTvSeriesDetails(seriesId: String): Single<TvSeriesDetailsResponse>

    /**
     * The season is passed as a String, while paging uses Int page size and page number.
     */
    fun getTvSeriesEpisodes(seriesId: String, seasonNumber: String, pageSize: Int, pageNumber: Int): Single<TvSeriesEpisodeListResponse>
}
