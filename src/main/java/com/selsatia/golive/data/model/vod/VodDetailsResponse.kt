/*
 * Carries the details of one video-on-demand item as mapped by Gson, including covers, categories,
 * genres, main video, trailers and offline state and license.
 */
package com.selsatia.golive.data.model.vod

import com.selsatia.golive.data.model.OfflineLicense
import com.selsatia.golive.data.model.VideoInfoResponse
import com.selsatia.golive.model.vod.Cover
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class VodDetailsResponse(
    var id: String,
    var contegoId: String?,
    var title: String?,
    var description: String?,
    var cast: String?,
    var director: String?,
    var producer: String?,
    var rating: String?,
    @SerializedName("adultOnly")
    var isAdultOnly: Boolean = false,
    var runtime: Long = 0,
    var releaseDate: String?,
    var country: String?,
    var writer: String?,
    var covers: ArrayList<Cover>,
    var categories: ArrayList<String>,
    var genres: ArrayList<String>,
    var movie: VideoInfoResponse?,
    var trailers: ArrayList<VideoInfoResponse>,
    @SerializedName("offlineConsumption")
    var isOfflineConsumption: Boolean = false,
    var offlineState: Int,
    var offlineLicense: OfflineLicense? = null
){
    companion object {
        @JvmField
        var OFFLINE_STATE_NONE = -1
    }
}
