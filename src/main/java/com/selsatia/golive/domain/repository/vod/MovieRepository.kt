/*
 * Movie-specific VOD access on top of BaseVodRepository, with online and offline detail loads that
 * both yield VodDetailsResponse.
 */
package com.selsatia.golive.domain.repository.vod

import com.selsatia.golive.data.model.vod.VodDetailsResponse

import io.reactivex.Single

interface MovieRepository : BaseVodRepository {

    fun loadMovieDetails(movieId: String): Single<VodDetailsResponse>

    fun loadOfflineVodDetails(movieId: String): Single<VodDetailsResponse>
}
