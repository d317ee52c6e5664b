/*
 * Use case contract for loading one channel's program guide as an Epg.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.ui.epg.model.Epg

import io.reactivex.Single

interface GetChannelEpgUseCase {

    fun getChannelEpg(channelId: String): Single<Epg>
}
