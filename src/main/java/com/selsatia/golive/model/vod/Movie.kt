/*
 * A playable movie or trailer: its stream plus voice and subtitle text, all of which may be null.
 */
package com.selsatia.golive.model.vod

import java.io.Serializable

class Movie : Serializable {
    var id: String? = null
    var stream: Stream? = null
    var voices: String? = null
    var subtitles: String? = null
}
