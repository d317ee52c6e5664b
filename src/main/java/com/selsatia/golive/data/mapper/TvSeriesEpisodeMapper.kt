package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.vod.TvSeriesEpisodeResponse
import com.selsatia.golive.model.vod.StreamType
import com.selsatia.golive.model.vod.TvSeriesEpisode

/**
 * The runtime in seconds becomes text such as "2h 5min" with the given shortcuts; up to an hour
 * it stays in minutes, as for movies. The stream is the first DASH output.
 */
class TvSeriesEpisodeMapper(private val hoursShortcut: String, private val minutesShortcut: String) {

    fun map(episode: TvSeriesEpisodeResponse): TvSeriesEpisode {
        val minutes = episode.runtime / 60
        val runtime = if (minutes > 60) "${minutes / 60}$hoursShortcut ${minutes % 60}$minutesShortcut"
        else "$minutes$minutesShortcut"
        val stream = episode.movie?.outputs?.firstOrNull { it.type == StreamType.DASH.type && !it.url.isNullOrEmpty() }
        return TvSeriesEpisode(episode.id, episode.title, episode.episodeNumber, runtime, episode.description, stream)
    }
}
