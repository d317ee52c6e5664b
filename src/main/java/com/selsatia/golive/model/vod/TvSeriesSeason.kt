/*
 * One season's details and its cover. The descriptions are CharSequence so they can carry styled
 * text. seasonNumber is a String, and the class is not Serializable.
 */
package com.selsatia.golive.model.vod

data class TvSeriesSeason(
    val seasonNumber: String,
    val totalEpisodes: Int,
    val title: String?,
    val shortDescription: CharSequence?,
    val fullDescription: CharSequence?,
    val totalEpisodesLabel: String?,
    val releaseDate: String?,
    val country: String?,
    val cast: String?,
    val director: String?,
    val writer: String?,
    val cover: Cover
)
