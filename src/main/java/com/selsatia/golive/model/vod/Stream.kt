/*
 * A stream's type and URL, both of which may be null.
 */
package com.selsatia.golive.model.vod

import java.io.Serializable

data class Stream(val type: String?, val url: String?) : Serializable
