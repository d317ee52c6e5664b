/*
 * Contract for loading the details of one movie by its id.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.data.model.vod.VodDetailsResponse

import io.reactivex.Single

interface GetMovieDetailsUseCase {

    fun loadMovieDetails(movieId: String): Single<VodDetailsResponse>
}
