/*
 * Contract for one page of a series season's episodes. seasonNumber is a String, and pageSize
 * comes before pageNumber.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse

import io.reactivex.Single

interface GetTvSeriesEpisodesUseCase {

    fun getTvSeriesEpisodes(seriesId: String, seasonNumber: String, pageSize: Int, pageNumber: Int): Single<TvSeriesEpisodeListResponse>
}
