/*
 * Forwards a paged EPG request to the repository unchanged: the count of channels already loaded,
 * how many more to load, and the flag that drops the EPG cache.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.domain.usecase.GetEpgUseCase
import com.selsatia.golive.ui.epg.model.Epg

import io.reactivex.Single

import javax.inject.Inject

class GetEpgUseCaseImpl @Inject constructor(
        private val epgRepository: EpgRepository
) : GetEpgUseCase {

    override fun getEpg(loadedChannelsNumber: Int,
                        channelsCountToLoad: Int,
                        dropEpgCache: Boolean): Single<Epg> {
        return epgRepository.getEpg(
                loadedChannelsNumber,
                channelsCountToLoad,
                dropEpgCache)
    }
}
