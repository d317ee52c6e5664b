/*
 * An episode with its optional stream. compareTo uses only episodeNumber, so two different
 * episodes with the same number compare as 0 while equals still tells them apart.
 */
package com.selsatia.golive.model.vod

data class TvSeriesEpisode(
    val id: String,
    val title: String?,
    val episodeNumber: Int,
    val runtime: String,
    val description: String?,
    val stream: Stream?
) : Comparable<TvSeriesEpisode> {
    override fun compareTo(other: TvSeriesEpisode): Int = episodeNumber.compareTo(other.episodeNumber)
}
