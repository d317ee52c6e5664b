/*
 * A cover image with its URL and pixel size. @JvmField lets Java read width and height as plain
 * fields.
 */
package com.selsatia.golive.model.vod

import java.io.Serializable

data class Cover(val id: String, val uri: String?, val resolution: Resolution) : Serializable {
    data class Resolution(@JvmField val width: Int, @JvmField val height: Int) : Serializable
}
