package com.selsatia.golive.model

import java.io.Serializable
import java.util.Date

class Program(val id: String?, val title: String?, var start: Date?, var end: Date?) : Serializable {

    /** A missing start becomes the epoch; a missing end becomes the start. */
    fun fixNullFields() {
        if (start == null) start = Date(0)
        if (end == null) end = start
    }
}
