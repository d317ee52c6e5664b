/*
 * One callback asking for a channels update, passing a forcedUpdate flag.
 */
package com.selsatia.golive.listener

interface ChannelsInformationUpdateRequesterListener {
    fun requestChannelsUpdate(forcedUpdate: Boolean)
}
