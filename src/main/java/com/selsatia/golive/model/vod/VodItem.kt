package com.selsatia.golive.model.vod

data class VodItem(val id: String, val title: String?, val covers: List<Cover>?) {
    /** Height over width of the first cover, 1.5 without one. */
    val coverRatio: Float
        get() = covers?.firstOrNull()?.resolution?.let { it.height.toFloat() / it.width } ?: 1.5f
}
