package com.selsatia.golive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.model.ServiceDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's devices; a tap selects one row and reports its device.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private List<ServiceDevice> devices = new ArrayList<>();

    public DevicesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDevices(List<ServiceDevice> devices) {
        throw new UnsupportedOperationException("TODO login");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceDevice device);
    }
}
