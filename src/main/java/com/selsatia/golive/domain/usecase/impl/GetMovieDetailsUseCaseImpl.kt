/*
 * Loads one movie's details from MovieRepository by id and returns that Single unchanged, so
 * errors reach the subscriber as the repository emits them.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.domain.usecase.GetMovieDetailsUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetMovieDetailsUseCaseImpl @Inject constructor(
        private val movieRepository: MovieRepository
) : GetMovieDetailsUseCase {

    override fun loadMovieDetails(movieId: String): Single<VodDetailsResponse> = movieRepository.loadMovieDetails(movieId)
}
