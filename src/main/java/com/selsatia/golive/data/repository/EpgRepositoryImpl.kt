package com.selsatia.golive.data.repository

import android.content.Context
import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.db.epg.DbEpgHelper
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.Channel
import com.selsatia.golive.ui.epg.model.Epg
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Channels (cached, with the DataManager rules), the EPG grid with reminder flags, event details
 * and the local channel order.
 */
class EpgRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val cache: Cache,
    private val dbEpgHelper: DbEpgHelper,
    private val settings: Settings,
    private val context: Context
) : EpgRepository {

    override fun getChannels(forcedUpdate: Boolean): Single<List<Channel>> {
        TODO("data")
    }

    override fun getNonEntitledChannels(forcedUpdate: Boolean): Single<List<Channel>> {
        TODO("data")
    }

    override fun getEpg(loadedChannelsNumber: Int, channelsCountToLoad: Int, dropEpgCache: Boolean): Single<Epg> {
        TODO("data")
    }

    override fun getEpgEvent(channelId: String, programId: String): Single<EpgEventResponse> =
        mainApi.getEpgEvent(channelId, programId)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    override fun getChannelEpg(channelId: String): Single<Epg> {
        TODO("data")
    }

    override fun saveChannelsReorder(channels: ArrayList<Channel>): Completable {
        TODO("data")
    }
}
