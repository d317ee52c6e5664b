/*
 * One season's episode list as returned by MainApi.getTvSeriesEpisodes; each episode has an id,
 * number, runtime and an optional VideoInfoResponse.
 */
package com.selsatia.golive.data.model.vod

import com.selsatia.golive.data.model.VideoInfoResponse

class TvSeriesEpisodeListResponse(val episodes: List<TvSeriesEpisodeResponse>)

/**
 * One episode; runtime is in seconds.
 */
class TvSeriesEpisodeResponse(
    val id: String,
    val title: String?,
    val episodeNumber: Int,
    val runtime: Long,
    val description: String?,
    val movie: VideoInfoResponse?
)
