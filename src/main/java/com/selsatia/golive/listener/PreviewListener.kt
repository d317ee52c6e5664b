/*
 * Loads a channel's preview image into the given ImageView.
 */
package com.selsatia.golive.listener

import android.widget.ImageView

interface PreviewListener {
    fun loadImagePreview(channelId: String, preview: ImageView)
}
