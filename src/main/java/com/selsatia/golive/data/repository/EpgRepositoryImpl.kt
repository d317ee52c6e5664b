/*
 * Serves channel lists and EPG grid pages by combining MainApi, the shared Cache, DataManager and
 * a private preferences file. getChannels sorts DataManager's channels by the order
 * saveChannelsReorder stored. getEpg and getChannelEpg join the entitled and non-entitled lists,
 * fetch programmes through loadEpg and set reminder flags from DbEpgHelper last. getEpg also keeps
 * each page in Cache with an expiry, keyed by its channel ids.
 */
package com.selsatia.golive.data.repository

import android.content.Context
import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.DataManager
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.db.epg.DbEpgHelper
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.data.model.EpgRequest
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.Channel
import com.selsatia.golive.model.Pair
import com.selsatia.golive.ui.epg.model.Epg
import com.selsatia.golive.ui.epg.model.EpgItemChannel
import com.selsatia.golive.ui.epg.model.EpgItemProgram
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Date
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

    /**
     * Holds the comma-joined channel ids under KEY_ORDER, written by saveChannelsReorder and read
     * by getChannels.
     */
    private val channelOrder = context.getSharedPreferences("channel_order", Context.MODE_PRIVATE)

    override fun getChannels(forcedUpdate: Boolean): Single<List<Channel>> =
        Single.fromCallable<List<Channel>> {
            val order = channelOrder.getString(KEY_ORDER, "")!!.split(',')
            // Listed ids sort by position; unlisted ids get order.size and go last, keeping their
            // order because sortedBy is stable. E.g. order b,a with channels a,b,c gives keys
            // 1,0,2, so b,a,c.
            DataManager.getInstance(context).getChannels(forcedUpdate)
                .sortedBy { order.indexOf(it.id).let { i -> if (i < 0) order.size else i } }
        }.subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    override fun getNonEntitledChannels(forcedUpdate: Boolean): Single<List<Channel>> =
        Single.defer<List<Channel>> {
            // defer reads the cache at subscription time; forcedUpdate skips the read, but the
            // fetched list is still saved.
            val cached = cache.load(KEY_NON_ENTITLED, ArrayList::class.java)
            @Suppress("UNCHECKED_CAST")
            if (!forcedUpdate && cached != null) Single.just(cached as List<Channel>)
            else mainApi.getNonEntitledChannels().map { list ->
                ArrayList(list.map { Channel(it.id, it.name, it.logoImageUrl).apply { fixNullFields() } })
                    .also { cache.save(KEY_NON_ENTITLED, it) }
            }
        }.subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /** A page of channels (entitled first) with their programmes, kept for the grid's cache time. */
    override fun getEpg(loadedChannelsNumber: Int, channelsCountToLoad: Int, dropEpgCache: Boolean): Single<Epg> =
        Single.zip(getChannels(false), getNonEntitledChannels(false), BiFunction { entitled: List<Channel>, other: List<Channel> ->
            (entitled + other).drop(loadedChannelsNumber).take(channelsCountToLoad)
        }).flatMap { page ->
            val key = "epg_" + page.joinToString(",") { it.id.orEmpty() }
            // The page is the combined list after drop and take, e.g. 30 entitled and 10 other
            // channels with 25 loaded and 10 to load give five of each. Its cache entry, keyed by
            // those ids in order, is a Pair of expiry millis and grid. It is used only while the
            // expiry is still ahead and dropEpgCache is false.
            @Suppress("UNCHECKED_CAST")
            val cached = cache.load(key, Pair::class.java) as Pair<Long, Epg>?
            if (!dropEpgCache && cached != null && cached.first > System.currentTimeMillis()) Single.just(cached.second)
            else loadEpg(page).doOnSuccess {
                // Expiry is load time plus the grid's cache minutes, e.g. 15 minutes gives now +
                // 900,000 ms.
                cache.save(key, Pair(System.currentTimeMillis() + it.cacheExpirationTimeMins * 60_000L, it))
            }
        }.map { withReminders(it) }

    override fun getEpgEvent(channelId: String, programId: String): Single<EpgEventResponse> =
        mainApi.getEpgEvent(channelId, programId)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /**
     * Uses the same combined list as getEpg, filtered to one id and with no page cache; an unknown
     * id sends loadEpg an empty list.
     */
    override fun getChannelEpg(channelId: String): Single<Epg> =
        Single.zip(getChannels(false), getNonEntitledChannels(false), BiFunction { entitled: List<Channel>, other: List<Channel> ->
            (entitled + other).filter { it.id == channelId }
        }).flatMap { loadEpg(it) }.map { withReminders(it) }

    private fun loadEpg(channels: List<Channel>): Single<Epg> {
        val now = System.currentTimeMillis()
        // Requests one day before and one day after now; channels with a null id are left out of
        // the request.
        return mainApi.getEpg(EpgRequest(channels.mapNotNull { it.id }, Date(now - DAY_MILLIS), Date(now + DAY_MILLIS)))
            .map { response ->
                val grid = response.channels.orEmpty().filterNotNull().associate { it.id to it.programs.orEmpty() }
                // Channels keep the given order, and one the response lacks gets no programmes; in
                // grid a later duplicate id replaces an earlier one.
                Epg(response.epgGridCacheTimeMins, channels.map { channel ->
                    EpgItemChannel(channel.id, channel.name, channel.logoImageUrl, channel.entitled).apply {
                        // The grid has no end ("expiration" ends the catch-up window): the channel's
                        // own programme end, else the next start.
                        val ends = channel.programs.orEmpty().associate { it.id to it.end }
                        val list = grid[channel.id].orEmpty().filterNotNull()
                        list.forEachIndexed { i, p ->
                            val stop = ends[p.id] ?: list.getOrNull(i + 1)?.start ?: p.expiration
                            programs.add(EpgItemProgram(p.id, p.start, stop, p.expiration, p.title))
                        }
                    }
                })
            }
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    private fun withReminders(epg: Epg): Epg {
        // Reminder ids are read once per grid and every flag is set true or false; this runs after
        // the cache, so cached grids get current reminders.
        val reminders = dbEpgHelper.reminderProgramIds
        for (channel in epg.channels) for (program in channel.programs) program.setReminder(program.id in reminders)
        return epg
    }

    override fun saveChannelsReorder(channels: ArrayList<Channel>): Completable =
        Completable.fromAction {
            // Null ids are stored as empty strings.
            channelOrder.edit().putString(KEY_ORDER, channels.joinToString(",") { it.id.orEmpty() }).apply()
            cache.saveChannels(channels)
        }.subscribeOn(Schedulers.io())

    private companion object {
        const val KEY_ORDER = "ids"
        const val KEY_NON_ENTITLED = "non_entitled_channels"
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
