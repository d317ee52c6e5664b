/*
 * Contract for getting the channel list, with a forcedUpdate flag.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.Channel

import io.reactivex.Single

interface GetChannelsUseCase {

    fun getChannels(forcedUpdate: Boolean): Single<List<Channel>>
}
