package com.selsatia.golive.data.model

import com.selsatia.golive.model.vod.Stream

class VideoInfoResponse(
    val id: String,
    val outputs: ArrayList<Stream>?,
    val language: ArrayList<String>?,
    val subtitle: ArrayList<String>?
)
