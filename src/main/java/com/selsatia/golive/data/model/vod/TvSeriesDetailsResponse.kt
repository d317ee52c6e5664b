/*
 * Series details: id, optional title, rating and genres, and a seasons list declared non-null.
 */
package com.selsatia.golive.data.model.vod

import com.selsatia.golive.model.vod.Cover

class TvSeriesDetailsResponse(
    val id: String,
    val title: String?,
    val rating: String?,
    val genres: List<String>?,
    val seasons: List<TvSeriesSeasonResponse>
) {
    /**
     * seasonNumber is a String, matching the String season path value of
     * MainApi.getTvSeriesEpisodes.
     */
    class TvSeriesSeasonResponse(
        val seasonNumber: String,
        val totalEpisodes: Int,
        val title: String?,
        val description: String?,
        val releaseDate: String?,
        val country: String?,
        val cast: String?,
        val director: String?,
        val writer: String?,
        val covers: List<Cover>?
    )
}
