/*
 * Use case contract for reading a movie's details offline, matching
 * MovieRepository.loadOfflineVodDetails.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.data.model.vod.VodDetailsResponse

import io.reactivex.Single

interface GetMovieDetailsOfflineUseCase {
    fun loadMovieDetailsOffline(movieId: String): Single<VodDetailsResponse>
}
