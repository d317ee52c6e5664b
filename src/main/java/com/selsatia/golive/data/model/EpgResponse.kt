/*
 * Holds a cache time in minutes and a list of channels, each with an id and programmes. The lists,
 * their slots and every property may be null.
 */
package com.selsatia.golive.data.model

import java.util.Date

/**
 * Built by EpgDeserializer; list slots may be null.
 */
class EpgResponse(val epgGridCacheTimeMins: Int, val channels: List<EpgResponseChannel?>?) {

    class EpgResponseChannel {
        var id: String? = null
        var programs: List<EpgResponseProgram?>? = null
    }

    class EpgResponseProgram {
        var id: String? = null
        var title: String? = null
        var start: Date? = null
        var expiration: Date? = null
    }
}
