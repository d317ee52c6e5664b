/*
 * The stream types, each paired with the string form it stands for.
 */
package com.selsatia.golive.model.vod

enum class StreamType(val type: String) { DASH("DASH") }
