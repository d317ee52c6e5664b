/*
 * Implements ClearCacheVodService by handing the call straight to MovieRepository.clearCacheVod,
 * which comes from BaseVodRepository.
 */
package com.selsatia.golive.domain.service.impl

import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.domain.service.ClearCacheVodService

import io.reactivex.Completable

import javax.inject.Inject

class ClearCacheVodServiceImpl @Inject constructor(
    private val vodRepository: MovieRepository
) : ClearCacheVodService {

    /**
     * The repository's Completable is returned as is, with no extra steps added.
     */
    override fun clearCacheVod(): Completable = vodRepository.clearCacheVod()
}
