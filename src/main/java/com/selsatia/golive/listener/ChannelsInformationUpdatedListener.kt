/*
 * Reports the outcome of a channels update: either the resulting channel list or an Error.Codes
 * value.
 */
package com.selsatia.golive.listener

import com.selsatia.golive.model.Channel
import com.selsatia.golive.model.Error
import java.util.ArrayList

interface ChannelsInformationUpdatedListener {
    fun channelsInformationUpdated(channels: ArrayList<Channel>)
    fun channelsInformationUpdateError(error: Error.Codes)
}
