/*
 * Starts a channels update; the passed listener receives the channel list or error.
 */
package com.selsatia.golive.listener

interface ChannelsInformationUpdaterListener {
    fun updateChannelsInformation(forcedUpdate: Boolean,
                                  callback: ChannelsInformationUpdatedListener)
}
