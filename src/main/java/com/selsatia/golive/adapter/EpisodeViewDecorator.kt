/*
 * Puts bottomMarginPx of space below every row, the last one included, and no space on any other
 * side.
 */
package com.selsatia.golive.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds bottomMarginPx below each episode row. */
class EpisodeViewDecorator(private val bottomMarginPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomMarginPx
    }
}
