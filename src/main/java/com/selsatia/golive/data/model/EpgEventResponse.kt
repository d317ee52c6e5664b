package com.selsatia.golive.data.model

import java.io.Serializable
import java.util.Date

/**
 * Serializable because it travels in Intent extras to GuideActivity.
 */
class EpgEventResponse(
    val id: String?,
    val description: String?,
    val thumbUrl: String?,
    val dash: String?,
    val cdn: String?,
    val availabilityTime: Date?
) : Serializable
