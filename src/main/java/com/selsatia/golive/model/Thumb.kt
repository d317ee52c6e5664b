/*
 * A thumbnail URL, which may be null, paired with a time value.
 */
package com.selsatia.golive.model

data class Thumb(val time: Long, val url: String?)
