package com.selsatia.golive.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item click listener for a RecyclerView.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        throw new UnsupportedOperationException("TODO vod");
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        throw new UnsupportedOperationException("TODO vod");
    }
}
