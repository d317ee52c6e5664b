/*
 * Wraps the list of channels in one mutable ArrayList.
 */
package com.selsatia.golive.data.model

import com.selsatia.golive.model.Channel

class ChannelsResponse(val channels: ArrayList<Channel>)
