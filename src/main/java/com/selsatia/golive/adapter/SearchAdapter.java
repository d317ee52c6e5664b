package com.selsatia.golive.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.data.model.search.SearchTypeResponse;
import com.selsatia.golive.model.EventItem;

import java.util.List;

/**
 * Shows the presenter's own list: it is wrapped, not copied, so notifyDataSetChanged sees its changes.
 * A row is the title (with a clock mark when a reminder is set), then channel and time of an event
 * or the description of a movie or series.
 */
public class SearchAdapter extends ArrayAdapter<EventItem> {

    public SearchAdapter(@NonNull Context context, @NonNull List<EventItem> items) {
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        EventItem item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.isHasReminder() ? "\u23F0 " + item.getTitle() : item.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getType() == SearchTypeResponse.EPG
                ? item.getChannelName() + ", " + DateUtils.formatDateRange(getContext(), item.getStart().getTime(),
                item.getStop().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)
                : item.getDescription());
        return row;
    }
}
