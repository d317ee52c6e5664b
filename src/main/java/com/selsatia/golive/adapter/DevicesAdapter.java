/*
 * Lists the account's devices and lets one be marked. A tap repaints the old and new rows through
 * notifyItemChanged, then passes the tapped device to the listener. setDevices replaces the whole
 * list and clears the mark.
 */
package com.selsatia.golive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.R;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.model.ServiceDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's devices; a tap selects one row and reports its device.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * The list is the caller's own, not a copy. It starts empty so getItemCount works before
     * setDevices is called.
     */
    private List<ServiceDevice> devices = new ArrayList<>();
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DevicesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDevices(List<ServiceDevice> devices) {
        this.devices = devices;
        // The mark is cleared because the old position may point at a different device in the new
        // list.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceDevice device = devices.get(position);
        holder.name.setText(device.getName());
        // The highlight colour comes from the remote resources in Settings; unselected rows are
        // made transparent, which also clears a highlight left on a recycled view.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? Settings.getInstance(context).getRemoteResources().getSecondaryColor() : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            notifyItemChanged(selectedPosition);
            // The holder's current position is read at click time instead of the bound position,
            // which may have become stale since binding.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
            // The device is the one captured at bind time.
            listener.onItemClick(device);
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_device has to be a TextView, or this cast throws.
            name = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceDevice device);
    }
}
