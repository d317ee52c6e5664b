/*
 * A TV channel with an optional programme list. fixNullFields gives a null live mode the value
 * LIVE and a null programme list an empty list; the other fields may stay null.
 */
package com.selsatia.golive.model

import java.io.Serializable

class Channel(
    val id: String? = null,
    val name: String? = null,
    val logoImageUrl: String? = null,
    var liveMode: LiveMode? = null,
    var startoverBehavior: StartoverBehavior? = null,
    var entitled: Boolean = false,
    var programs: List<Program>? = null
) : Serializable {

    fun fixNullFields() {
        if (liveMode == null) liveMode = LiveMode.LIVE
        if (programs == null) programs = ArrayList()
    }
}
