/*
 * Lays a FakePagerView over the base player's surface and starts the live stream, with CDN
 * keep-alive, straight away while the channel list loads. When the list arrives, position is set
 * to the playing channel and touches start driving the pager. onPageChanged moves position,
 * records the new channel in the intent and plays it.
 */
package com.selsatia.golive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsatia.golive.listener.ChannelsInformationUpdatedListener;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.ui.FakePagerView;

import java.util.ArrayList;

/**
 * Live player of one channel. A vertical drag zaps: the pager over the video shows the previous
 * and next channels, and where it settles that channel plays.
 */
public class VideoPlayerActivity extends BasePlayerActivity implements ChannelsInformationUpdatedListener, FakePagerView.OnPageChangedListener {

    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_BY_DEVICE_ROTATION = "by_device_rotation";

    private FakePagerView pager;
    /**
     * Null until the first list arrives; until then, touches are left to default handling.
     */
    private ArrayList<Channel> channels;
    private int position;
    private float lastY;

    public static Intent newIntent(Context context, String channelId, boolean byDeviceRotation) {
        return new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_BY_DEVICE_ROTATION, byDeviceRotation);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True when a device rotation opened this player; turning back to portrait then closes it.
        closeOnPortrait = getIntent().getBooleanExtra(EXTRA_BY_DEVICE_ROTATION, false);
        pager = (FakePagerView) getLayoutInflater().inflate(R.layout.player_fake_pager, null);
        pager.setListener(this);
        addContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Not a forced update; the list arrives through channelsInformationUpdated.
        updateChannelsInformation(false, this);
        play(getIntent().getStringExtra(EXTRA_CHANNEL_ID), null, "LIVE", true, true);
    }

    @Override
    public void channelsInformationUpdated(@NonNull ArrayList<Channel> channels) {
        this.channels = channels;
        // The last channel whose id matches wins. With no match, position keeps its old value,
        // which is 0 at first.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId().equals(getIntent().getStringExtra(EXTRA_CHANNEL_ID))) {
                position = i;
            }
        }
        pager.setResources(channels, position, this);
    }

    /**
     * Without the channel list there is nothing to zap to.
     */
    @Override
    public void channelsInformationUpdateError(@NonNull Error.Codes error) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (channels == null || channels.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pager.stopAnimator();
                pager.setVisibility(View.VISIBLE);
                pager.startScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event: a finger moving up gives a positive value.
                pager.move((int) (lastY - event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pager.up();
                break;
        }
        // Updated after every event, including DOWN, so the first MOVE is measured from the touch
        // point.
        lastY = event.getY();
        // Once the list is there, every touch is consumed here.
        return true;
    }

    @Override
    public void onPageChanged(int shift) {
        pager.setVisibility(View.INVISIBLE);
        if (shift != 0) {
            // Wraps around. With 10 channels, position 9 and shift 1 give (9 + 1 + 10) % 10 = 0,
            // and position 0 and shift -1 give 9.
            position = (position + shift + channels.size()) % channels.size();
            // Later channel list updates then look up the channel that is now playing.
            getIntent().putExtra(EXTRA_CHANNEL_ID, channels.get(position).getId());
            pager.setResources(channels, position, this);
            play(channels.get(position).getId(), null, "LIVE", true, true);
        }
    }
}
