/*
 * Loads a page of episodes for one series season from TvSeriesRepository, keeping the order
 * seriesId, seasonNumber, pageSize, pageNumber. Swapping the two Int arguments would still compile
 * but would ask for the wrong page.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository
import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetTvSeriesEpisodesUseCaseImpl @Inject constructor(
        private val tvSeriesRepository: TvSeriesRepository
) : GetTvSeriesEpisodesUseCase {

    override fun getTvSeriesEpisodes(seriesId: String, seasonNumber: String, pageSize: Int, pageNumber: Int): Single<TvSeriesEpisodeListResponse> = tvSeriesRepository.getTvSeriesEpisodes(seriesId, seasonNumber, pageSize, pageNumber)
}
