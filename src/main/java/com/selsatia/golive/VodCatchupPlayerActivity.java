package com.selsatia.golive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Player of an EventItem: catch-up event, VOD movie, trailer, episode or downloaded movie.
 */
public class VodCatchupPlayerActivity extends BaseContentActivity {

    public static final String EXTRA_EVENT_ITEM = "event_item";
    public static final String EXTRA_SHOULD_ROTATION_BEEN_HANDLED = "should_rotation_been_handled";
    public static final String EXTRA_START_PLAYBACK = "extra_start_playback";

    public static Intent newIntent(Context context, Parcelable eventItem, boolean shouldRotationBeenHandled, boolean startPlayback) {
        return new Intent(context, VodCatchupPlayerActivity.class)
                .putExtra(EXTRA_EVENT_ITEM, eventItem)
                .putExtra(EXTRA_SHOULD_ROTATION_BEEN_HANDLED, shouldRotationBeenHandled)
                .putExtra(EXTRA_START_PLAYBACK, startPlayback);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_catchup_player);
    }

    @Override
    protected void changeScreenOrientation(BaseContentActivity.ScreenOrientation orientation) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onAuthError() {
        throw new UnsupportedOperationException("TODO playback");
    }
}
