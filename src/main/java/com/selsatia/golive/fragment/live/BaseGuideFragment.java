/*
 * Shows the live channels as a grid of tiles and keeps it in step with channel updates delivered
 * by the hosting GuideActivity. onResume asks the activity for an update with false, and a pull
 * asks with true. Results arrive through channelsInformationUpdated or
 * channelsInformationUpdateError, and both stop the refresh spinner. The channels list is the one
 * shared source for the adapter, for drag moves and for the order saved after a drag. Subclasses
 * supply only the column count.
 */
package com.selsatia.golive.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.OnAuthErrorHandler;
import com.selsatia.golive.R;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.domain.usecase.SaveNewChannelOrder;
import com.selsatia.golive.listener.ChannelsInformationUpdatedListener;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.model.Error;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/**
 * Live channel tiles with previews; tap plays the channel, drag reorders, a pull reloads the channels.
 */
public abstract class BaseGuideFragment extends DaggerFragment implements ChannelsInformationUpdatedListener {

    /**
     * Set by the members injector when the fragment is attached. It is package-private so that the
     * injector can write it.
     */
    @Inject
    SaveNewChannelOrder saveNewChannelOrder;

    /**
     * Final and changed only in place, so the adapter and the drag callback always work on the
     * same list.
     */
    private final ArrayList<Channel> channels = new ArrayList<>();
    private SwipeRefreshLayout refresh;
    /**
     * Binds each tile from channels by position. The view holders keep no state, so every bind
     * looks up its views again.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Channel channel = channels.get(position);
            ((TextView) holder.itemView.findViewById(R.id.live_channel_name)).setText(channel.getName());
            // Loading the preview is left to the activity, keyed by channel id.
            getGuideActivity().loadImagePreview(channel.getId(), holder.itemView.findViewById(R.id.live_channel_preview));
            // The listener is set again on every bind, so a recycled tile plays the channel now
            // bound to it, which is captured at bind time.
            holder.itemView.setOnClickListener(v -> getGuideActivity().startPlayer(VideoPlayerActivity.newIntent(requireContext(), channel.getId(), false)));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    };

    /**
     * Tiles per row.
     */
    protected abstract int getColumnCount();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        refresh = view.findViewById(R.id.live_guide_refresh);
        refresh.setOnRefreshListener(() -> getGuideActivity().requestChannelsUpdate(true));
        RecyclerView list = view.findViewById(R.id.live_guide_list);
        // The number of columns comes from the subclass: 2 for the phone layout, 4 for the tablet.
        list.setLayoutManager(new GridLayoutManager(requireContext(), getColumnCount()));
        list.setAdapter(adapter);
        // Dragging works in all four directions, as the tiles sit in a grid. Swipe directions are
        // 0, so swiping is off.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder dragged, @NonNull RecyclerView.ViewHolder target) {
                int from = dragged.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Remove-then-insert shifts the tiles in between rather than swapping two of them.
                // Dragging from 0 to 2 in [A,B,C,D] gives [B,C,A,D], which matches
                // notifyItemMoved(0, 2).
                channels.add(to, channels.remove(from));
                adapter.notifyItemMoved(from, to);
                return true;
            }

            /**
             * A drag has ended: the new order is saved.
             */
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when any drag interaction ends, even one that moved nothing. The list is
                // copied so that a later drag or channel update cannot change the list being
                // saved.
                saveNewChannelOrder.saveNewChannelOrder(new ArrayList<>(channels)).subscribe(() -> {
                }, throwable -> {
                });
            }

            // Required by SimpleCallback. It is not reached, because the swipe directions are 0.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        getGuideActivity().getMenuManager().setMenuHeaderTitle(getString(R.string.menu_live), null);
        getGuideActivity().getMenuManager().selectMenuItem(MenuManager.MenuItem.LIVE);
        // Every return to this screen asks the activity for fresh channels.
        getGuideActivity().requestChannelsUpdate(false);
    }

    private GuideActivity getGuideActivity() {
        // requireActivity throws when the fragment is detached, and the cast needs the host to be
        // a GuideActivity.
        return (GuideActivity) requireActivity();
    }

    @Override
    public void channelsInformationUpdated(@NonNull ArrayList<Channel> channels) {
        // Needs the view to exist, since refresh is assigned in onViewCreated.
        refresh.setRefreshing(false);
        // Replaces the contents rather than the list object, so the adapter keeps a valid
        // reference. A full rebind follows.
        this.channels.clear();
        this.channels.addAll(channels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void channelsInformationUpdateError(@NonNull Error.Codes error) {
        refresh.setRefreshing(false);
        // Authentication failures go to the host, which must also implement OnAuthErrorHandler.
        // Any other code opens an error dialog.
        if (error == Error.Codes.NOT_AUTHENTICATED) {
            ((OnAuthErrorHandler) requireActivity()).onAuthError();
        } else {
            ErrorDialog.newInstance(error).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
        }
    }
}
