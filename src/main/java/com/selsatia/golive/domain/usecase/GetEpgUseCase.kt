/*
 * Use case contract for a guide load, taking the same parameters as EpgRepository.getEpg.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.ui.epg.model.Epg

import io.reactivex.Single

interface GetEpgUseCase {

    fun getEpg(loadedChannelsNumber: Int, channelsCountToLoad: Int, dropEpgCache: Boolean): Single<Epg>
}
