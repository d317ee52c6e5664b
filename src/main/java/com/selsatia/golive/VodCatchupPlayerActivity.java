package com.selsatia.golive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.selsatia.golive.data.model.search.SearchTypeResponse;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.player.d2g.D2gFactory;

/**
 * Player of an EventItem: catch-up event, VOD movie, trailer, episode or downloaded movie.
 */
public class VodCatchupPlayerActivity extends BasePlayerActivity {

    public static final String EXTRA_EVENT_ITEM = "event_item";
    public static final String EXTRA_SHOULD_ROTATION_BEEN_HANDLED = "should_rotation_been_handled";
    public static final String EXTRA_START_PLAYBACK = "extra_start_playback";

    public static Intent newIntent(Context context, Parcelable eventItem, boolean shouldRotationBeenHandled, boolean startPlayback) {
        return new Intent(context, VodCatchupPlayerActivity.class)
                .putExtra(EXTRA_EVENT_ITEM, eventItem)
                .putExtra(EXTRA_SHOULD_ROTATION_BEEN_HANDLED, shouldRotationBeenHandled)
                .putExtra(EXTRA_START_PLAYBACK, startPlayback);
    }

    /**
     * A catch-up event is the channel's content with the programme id; VOD items are their own
     * content.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventItem item = getIntent().getParcelableExtra(EXTRA_EVENT_ITEM);
        boolean catchup = item.getType() == SearchTypeResponse.EPG;
        closeOnPortrait = !getIntent().getBooleanExtra(EXTRA_SHOULD_ROTATION_BEEN_HANDLED, true);
        if (item.isOffline()) {
            // A downloaded movie plays from the download cache, without the backend.
            D2gFactory d2g = App.getInstance().getD2gFactory();
            player.setMediaSource(new DefaultMediaSourceFactory(d2g.getCacheDataSourceFactory())
                    .createMediaSource(d2g.getDownloadTracker().getDownload(item.getId()).request.toMediaItem()));
            player.setPlayWhenReady(getIntent().getBooleanExtra(EXTRA_START_PLAYBACK, false));
            player.prepare();
            return;
        }
        play(catchup ? item.getChannelId() : item.getId(), catchup ? item.getId() : null, item.getType().name(),
                getIntent().getBooleanExtra(EXTRA_START_PLAYBACK, false), false);
    }
}
