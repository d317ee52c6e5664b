/*
 * Persists a channel order the user chose by handing the whole list to the EPG repository. The
 * returned Completable reports when storing ends.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.domain.usecase.SaveNewChannelOrder
import com.selsatia.golive.model.Channel

import io.reactivex.Completable

import javax.inject.Inject

class SaveNewChannelOrderImpl @Inject constructor(
        private val epgRepository: EpgRepository
) : SaveNewChannelOrder {

    override fun saveNewChannelOrder(channels: ArrayList<Channel>): Completable = epgRepository.saveChannelsReorder(channels)
}
