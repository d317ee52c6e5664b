/*
 * Decides how to play the EventItem in its intent. A downloaded item goes straight into the base
 * player; anything else goes through BasePlayerActivity.play, with no CDN keep-alive. A catch-up
 * event also gets a scrub bar whose range is the event's length in milliseconds. Dragging the bar
 * asks the base class's thumb loaders for pictures around the position, and releasing it seeks the
 * player there.
 */
package com.selsatia.golive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.model.search.SearchTypeResponse;
import com.selsatia.golive.listener.ScrubListener;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.player.d2g.D2gFactory;

import java.util.ArrayList;

/**
 * Player of an EventItem: catch-up event, VOD movie, trailer, episode or downloaded movie.
 */
public class VodCatchupPlayerActivity extends BasePlayerActivity {

    public static final String EXTRA_EVENT_ITEM = "event_item";
    public static final String EXTRA_SHOULD_ROTATION_BEEN_HANDLED = "should_rotation_been_handled";
    public static final String EXTRA_START_PLAYBACK = "extra_start_playback";
    /**
     * Number of thumbs in the row, centred on the position. In integer maths 5 / 2 = 2, so there
     * are two steps on each side.
     */
    private static final int THUMBS_COUNT = 5;
    /**
     * One minute between neighbouring thumbs, and between neighbouring zoom thumbs.
     */
    private static final long SCRUB_STEP_MILLIS = 60_000;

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
        // Without the extra, rotation counts as handled and portrait does not close the player.
        closeOnPortrait = !getIntent().getBooleanExtra(EXTRA_SHOULD_ROTATION_BEEN_HANDLED, true);
        if (item.isOffline()) {
            // A downloaded movie plays from the download cache with its offline licence, without the backend.
            D2gFactory d2g = App.getInstance().getD2gFactory();
            // The download is looked up by the item's id and given a Widevine configuration that
            // carries the offline key set id stored for that same id.
            MediaItem download = d2g.getDownloadTracker().getDownload(item.getId()).request.toMediaItem().buildUpon()
                    .setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setKeySetId(DbD2gHelper.getInstance(this).getOfflineLicense(item.getId()).getOfflineKeySetId())
                            .build())
                    .build();
            player.setMediaSource(new DefaultMediaSourceFactory(d2g.getCacheDataSourceFactory()).createMediaSource(download));
            player.setPlayWhenReady(getIntent().getBooleanExtra(EXTRA_START_PLAYBACK, false));
            player.prepare();
            // Skips the scrub bar and play, so no playback-info request or keep-alive starts.
            return;
        }
        if (catchup) {
            addScrubBar(item);
        }
        // The content type is the type's enum name. Playback starts only if EXTRA_START_PLAYBACK
        // is true, and the CDN keep-alive stays off.
        play(catchup ? item.getChannelId() : item.getId(), catchup ? item.getId() : null, item.getType().name(),
                getIntent().getBooleanExtra(EXTRA_START_PLAYBACK, false), false);
    }

    /**
     * A seek bar over the event. While it is dragged, the channel's thumbs of the minutes around the
     * position show in a row, and its zoom thumbs above; release seeks there.
     */
    private void addScrubBar(EventItem event) {
        View scrub = getLayoutInflater().inflate(R.layout.player_scrub, null);
        addContentView(scrub, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View previews = scrub.findViewById(R.id.scrub_previews);
        LinearLayout row = scrub.findViewById(R.id.scrub_thumbs);
        ArrayList<ImageView> thumbs = new ArrayList<>();
        for (int i = 0; i < THUMBS_COUNT; i++) {
            ImageView thumb = new ImageView(this);
            // Zero width with weight 1 splits the row into five thumbs of equal width.
            row.addView(thumb, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            thumbs.add(thumb);
        }
        ImageView[] zooms = {scrub.findViewById(R.id.scrub_zoom_left), scrub.findViewById(R.id.scrub_zoom_center),
                scrub.findViewById(R.id.scrub_zoom_right)};
        ScrubListener.ScrubType[] zoomTypes = {ScrubListener.ScrubType.ZOOM_BORDER_LEFT, ScrubListener.ScrubType.ZOOM_CENTER,
                ScrubListener.ScrubType.ZOOM_BORDER_RIGHT};
        long start = event.getStart().getTime();
        SeekBar seek = scrub.findViewById(R.id.scrub_seek);
        // Progress is milliseconds from the event start; for example, a two-hour event gives a max
        // of 7,200,000.
        seek.setMax((int) (event.getStop().getTime() - start));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long time = start + progress;
                // With progress 630,000, time is start + 630,000, and the row spans start +
                // 510,000 to start + 750,000.
                loadThumbs(event.getChannelId(), thumbs, time - THUMBS_COUNT / 2 * SCRUB_STEP_MILLIS, time + THUMBS_COUNT / 2 * SCRUB_STEP_MILLIS);
                ArrayList<ScrubListener.ScrubInfo> zoomScrubs = new ArrayList<>();
                for (int i = 0; i < zooms.length; i++) {
                    // i = 0, 1 and 2 give one minute before the position, the position itself and
                    // one minute after, for the left, centre and right zooms.
                    long zoomTime = time + (i - 1) * SCRUB_STEP_MILLIS;
                    zooms[i].setTag(R.id.zoom_image_time, zoomTime);
                    zoomScrubs.add(new ScrubListener.ScrubInfo(zoomTime, zooms[i], zoomTypes[i]));
                }
                loadZoomScrubs(event.getChannelId(), zoomScrubs);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                previews.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Pending thumb loads stop and the previews hide before the seek.
                stopScrubLoading();
                previews.setVisibility(View.INVISIBLE);
                // The progress, in milliseconds from the event start, becomes the player position.
                player.seekTo(seekBar.getProgress());
            }
        });
    }
}
