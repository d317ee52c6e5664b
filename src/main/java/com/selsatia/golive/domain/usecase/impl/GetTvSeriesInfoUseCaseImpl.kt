/*
 * Gets one series' details by id. The use case method getTvSeriesInfo maps onto the repository's
 * getTvSeriesDetails, and the Single passes through unchanged.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetTvSeriesInfoUseCaseImpl @Inject constructor(
        private val tvSeriesRepository: TvSeriesRepository
) : GetTvSeriesInfoUseCase {

    override fun getTvSeriesInfo(seriesId: String): Single<TvSeriesDetailsResponse> = tvSeriesRepository.getTvSeriesDetails(seriesId)
}
