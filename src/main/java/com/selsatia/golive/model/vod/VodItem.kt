package com.selsatia.golive.model.vod

data class VodItem(val id: String, val title: String?, val covers: List<Cover>?)
