package com.selsatia.golive.domain.service.impl

import com.selsatia.golive.data.FeatureConfig
import com.selsatia.golive.domain.repository.EpgRepository
import com.selsatia.golive.domain.service.DownloadChannelsService
import com.selsatia.golive.model.Channel

import io.reactivex.Single

import javax.inject.Inject

class DownloadChannelsServiceImpl @Inject constructor(
        private val epgRepository: EpgRepository
) : DownloadChannelsService {

    override fun downloadChannelsAndNonEntitledChannels(): Single<List<List<Channel>>> {
        return if (FeatureConfig.isFeatureLiveEnabled()) {
            // Both lists are force-refreshed. concatArrayEager subscribes to both at once but emits
            // in argument order, so toList gives the entitled list first and then the other.
            Single.concatArrayEager(
                    epgRepository.getChannels(true),
                    epgRepository.getNonEntitledChannels(true))
                    .toList()
        } else {
            // With live off, no repository call is made; callers get one default Channel inside a
            // list.
            Single.just(listOf(listOf(Channel())))
        }
    }

    override fun downloadChannels(forcedUpdate: Boolean): Single<List<Channel>> {
        return if (FeatureConfig.isFeatureLiveEnabled()) {
            epgRepository.getChannels(forcedUpdate)
        } else {
            // With live off, returns one default Channel without querying the repository.
            Single.just(listOf(Channel()))
        }
    }
}
