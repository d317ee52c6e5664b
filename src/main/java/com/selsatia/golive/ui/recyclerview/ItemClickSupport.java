/*
 * Gives each attached child view of the RecyclerView one shared click handler, which reports the
 * view's adapter position to a single listener. Call addTo first and then set the listener. The
 * handler reads the field at click time, so the listener can be set or replaced later.
 */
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

    private OnItemClickListener listener;

    private ItemClickSupport(RecyclerView recyclerView) {
        // The position is read at click time, so it follows inserts and moves since binding. It
        // can be RecyclerView.NO_POSITION for an item that is being removed.
        View.OnClickListener onClick = v -> listener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, because views are recycled. This replaces any click
                // listener the adapter put on the item view.
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call adds another attach listener and returns a new instance.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
