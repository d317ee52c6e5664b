/*
 * Loads stored VOD details for a movie id through the movie repository's offline loader, and
 * passes its Single on with no mapping or error handling added.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.domain.usecase.GetMovieDetailsOfflineUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetMovieDetailsOfflineUseCaseImpl @Inject constructor(
        private val moviesRepository: MovieRepository
) : GetMovieDetailsOfflineUseCase {

    override fun loadMovieDetailsOffline(movieId: String): Single<VodDetailsResponse> {
        return moviesRepository.loadOfflineVodDetails(movieId)
    }
}
