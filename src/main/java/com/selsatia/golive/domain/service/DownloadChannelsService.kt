/*
 * Contract for downloading channels, either as a list of lists that also covers non-entitled
 * channels, or as one list with a forcedUpdate flag.
 */
package com.selsatia.golive.domain.service

import com.selsatia.golive.model.Channel

import io.reactivex.Single

interface DownloadChannelsService {

    fun downloadChannelsAndNonEntitledChannels(): Single<List<List<Channel>>>

    fun downloadChannels(forcedUpdate: Boolean): Single<List<Channel>>
}
