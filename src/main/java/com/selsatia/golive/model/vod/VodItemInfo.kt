/*
 * Full VOD item details, Serializable so the object can travel in bundles such as the trailer
 * dialog's arguments. Every field except id may be null, and id starts out empty. shortDescription
 * comes back null once a serialized copy is read, and availableForDownload defaults to false.
 */
package com.selsatia.golive.model.vod

import java.io.Serializable

class VodItemInfo : Serializable {
    var id: String = ""
    var title: String? = null
    /** Transient: it may hold a SpannableStringBuilder, which is not Serializable. */
    @Transient
    var shortDescription: CharSequence? = null
    var fullDescription: String? = null
    var cast: String? = null
    var director: String? = null
    var rating: String? = null
    var runtime: String? = null
    var releaseDate: String? = null
    var country: String? = null
    var writer: String? = null
    var covers: ArrayList<Cover>? = null
    var genres: String? = null
    var movie: Movie? = null
    var trailers: ArrayList<Movie>? = null
    var availableForDownload: Boolean = false
}
