/*
 * Callback through which an episode list reports the episode whose play button was tapped.
 */
package com.selsatia.golive.adapter

import com.selsatia.golive.model.vod.TvSeriesEpisode

interface EpisodePlaybackListener {
    fun onStartPlayback(episode: TvSeriesEpisode)
}
