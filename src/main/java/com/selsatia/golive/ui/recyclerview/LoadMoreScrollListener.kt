package com.selsatia.golive.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** Asks for more once the list shows its end, also when a short list does not fill the screen. */
class LoadMoreScrollListener(private val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) loadMore()
    }
}
