package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.vod.TvSeriesEpisodeResponse
import com.selsatia.golive.model.vod.TvSeriesEpisode

/**
 * The runtime in seconds becomes text such as "2h 5min" with the given shortcuts.
 */
class TvSeriesEpisodeMapper(private val hoursShortcut: String, private val minutesShortcut: String) {

    fun map(episode: TvSeriesEpisodeResponse): TvSeriesEpisode {
        TODO("data")
    }
}
