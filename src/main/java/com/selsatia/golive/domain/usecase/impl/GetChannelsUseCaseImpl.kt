/*
 * Gets channels by passing forcedUpdate to DownloadChannelsService.downloadChannels. Unlike the
 * login chain, it uses the single-list download rather than the one that also covers non-entitled
 * channels.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.domain.usecase.GetChannelsUseCase
import com.selsatia.golive.model.Channel

import io.reactivex.Single

import javax.inject.Inject

class GetChannelsUseCaseImpl @Inject constructor(
        private val downloadChannelsService: DownloadChannelsService
) : GetChannelsUseCase {

    override fun getChannels(forcedUpdate: Boolean): Single<List<Channel>> = downloadChannelsService.downloadChannels(forcedUpdate)
}
