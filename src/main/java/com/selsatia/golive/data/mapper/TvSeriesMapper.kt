package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.model.vod.Cover
import com.selsatia.golive.model.vod.TvSeries
import com.selsatia.golive.model.vod.TvSeriesSeason

/**
 * Builds the series shown on screen; descriptions longer than maxLetters get a "more"/"less" toggle.
 * A season without covers gets a placeholder cover with id "id", which the screen skips.
 */
class TvSeriesMapper(
    private val moreText: String,
    private val lessText: String,
    private val maxLetters: Int,
    private val episodesName: String
) {

    fun map(response: TvSeriesDetailsResponse): TvSeries {
        val seasons = response.seasons.mapTo(ArrayList()) {
            val description = it.description ?: ""
            val long = description.length > maxLetters
            TvSeriesSeason(
                it.seasonNumber, it.totalEpisodes, it.title,
                if (long) description.substring(0, maxLetters) + " " + moreText else description,
                if (long) "$description $lessText" else description,
                "${it.totalEpisodes} $episodesName",
                it.releaseDate, it.country, it.cast, it.director, it.writer,
                it.covers?.firstOrNull() ?: Cover("id", null, Cover.Resolution(0, 0))
            )
        }
        return TvSeries(response.id, response.title, response.rating, response.genres?.joinToString(", "), seasons)
    }
}
