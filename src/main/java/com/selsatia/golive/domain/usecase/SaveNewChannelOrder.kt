/*
 * Contract for saving the given channel list as the new channel order.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.Channel

import io.reactivex.Completable

interface SaveNewChannelOrder {

    fun saveNewChannelOrder(channels: ArrayList<Channel>): Completable
}
