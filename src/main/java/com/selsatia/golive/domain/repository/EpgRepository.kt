/*
 * Abstracts channel and program-guide data: entitled and non-entitled channel lists, batched guide
 * loads, single events, per-channel guides, and saving a new channel order.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.model.Channel
import com.selsatia.golive.ui.epg.model.Epg

import io.reactivex.Completable
import io.reactivex.Single

interface EpgRepository {

    /**
     * DownloadChannelsServiceImpl passes true here, and for non-entitled channels too, when it
     * fetches both lists together.
     */
    fun getChannels(forcedUpdate: Boolean): Single<List<Channel>>

    fun getNonEntitledChannels(forcedUpdate: Boolean): Single<List<Channel>>

    fun getEpg(loadedChannelsNumber: Int, channelsCountToLoad: Int, dropEpgCache: Boolean): Single<Epg>

    fun getEpgEvent(channelId: String, programId: String): Single<EpgEventResponse>

    fun getChannelEpg(channelId: String): Single<Epg>

    fun saveChannelsReorder(channels: ArrayList<Channel>): Completable
}
