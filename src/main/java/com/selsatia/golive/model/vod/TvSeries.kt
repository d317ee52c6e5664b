/*
 * A TV series with its id and its seasons held in an ArrayList.
 */
package com.selsatia.golive.model.vod

data class TvSeries(
    val id: String,
    val title: String?,
    val rating: String?,
    val genres: String?,
    val seasons: ArrayList<TvSeriesSeason>
)
