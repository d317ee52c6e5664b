package com.selsatia.golive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Live player of one channel.
 */
public class VideoPlayerActivity extends BasePlayerActivity {

    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_BY_DEVICE_ROTATION = "by_device_rotation";

    public static Intent newIntent(Context context, String channelId, boolean byDeviceRotation) {
        return new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_BY_DEVICE_ROTATION, byDeviceRotation);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeOnPortrait = getIntent().getBooleanExtra(EXTRA_BY_DEVICE_ROTATION, false);
        play(getIntent().getStringExtra(EXTRA_CHANNEL_ID), null, "LIVE", true, true);
    }
}
