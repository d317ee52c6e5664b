/*
 * A named VOD category holding its items and a count kept apart from the list.
 */
package com.selsatia.golive.model.vod

data class Category(val id: String, val name: String?, val vods: List<VodItem>, val count: Int)
