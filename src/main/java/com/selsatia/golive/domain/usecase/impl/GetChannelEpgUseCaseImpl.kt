/*
 * Passes the channel id straight to the EPG repository and returns its Single unchanged, so any
 * loading or caching rule stays in the repository.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase
import com.selsatia.golive.ui.epg.model.Epg

import io.reactivex.Single

import javax.inject.Inject

class GetChannelEpgUseCaseImpl @Inject constructor(
        private val epgRepository: EpgRepository
) : GetChannelEpgUseCase {

    override fun getChannelEpg(channelId: String): Single<Epg> {
        return epgRepository.getChannelEpg(channelId)
    }
}
