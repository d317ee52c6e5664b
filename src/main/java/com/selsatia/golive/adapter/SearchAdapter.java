package com.selsatia.golive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.model.EventItem;

import java.util.List;

/**
 * Shows the presenter's own list: it is wrapped, not copied, so notifyDataSetChanged sees its changes.
 */
public class SearchAdapter extends ArrayAdapter<EventItem> {

    public SearchAdapter(@NonNull Context context, @NonNull List<EventItem> items) {
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
