/*
 * Holds the channel ids plus start and end times, either of which may be null.
 */
package com.selsatia.golive.data.model

import java.util.Date

class EpgRequest(val channelIds: List<String>, val startTime: Date?, val endTime: Date?)
