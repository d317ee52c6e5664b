package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.model.vod.TvSeries

/**
 * Builds the series shown on screen; descriptions longer than maxLetters get a "more"/"less" toggle.
 */
class TvSeriesMapper(
    private val moreText: String,
    private val lessText: String,
    private val maxLetters: Int,
    private val episodesName: String
) {

    fun map(response: TvSeriesDetailsResponse): TvSeries {
        TODO("data")
    }
}
