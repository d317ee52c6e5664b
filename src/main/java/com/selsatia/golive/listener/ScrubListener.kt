/*
 * Loads a channel's scrub thumbnails into ImageViews, over a time range or for listed zoom points,
 * and can stop loading.
 */
package com.selsatia.golive.listener

import android.widget.ImageView
import java.util.ArrayList

interface ScrubListener {
    fun loadThumbs(channelId: String, previews: ArrayList<ImageView>, startDate: Long, endDate: Long)

    fun stopScrubLoading()

    fun loadZoomScrubs(channelId: String, zoomScrubs: ArrayList<ScrubInfo>)

    enum class ScrubType {
        THUMB,
        ZOOM_CENTER,
        ZOOM_BORDER_LEFT,
        ZOOM_BORDER_RIGHT;

        // True for each ZOOM_ type; only THUMB gives false.
        fun isZoom(): Boolean {
            return this == ZOOM_CENTER || this == ZOOM_BORDER_LEFT || this == ZOOM_BORDER_RIGHT
        }
    }

    class ScrubInfo(val time: Long, val preview: ImageView, val scrubType: ScrubType)
}
