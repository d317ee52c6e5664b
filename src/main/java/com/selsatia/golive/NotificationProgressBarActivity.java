/*
 * Passes the intent's data URI to the injected start-play presenter, which answers through one of
 * three view methods. Live and catch-up answers start the guide with the player on top of it, so
 * Back from the player reaches the guide. An EPG answer opens only the guide, with the channel,
 * programme and event in its extras. Every path then finishes this activity.
 */
package com.selsatia.golive;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows a progress bar while the start-play URI of its intent resolves, then starts playback over
 * the guide.
 */
public class NotificationProgressBarActivity extends DaggerAppCompatActivity implements StartPlayContract.View {

    /**
     * The name qualifier picks this screen's own presenter binding.
     */
    @Inject
    @Named("NotificationProgressBarActivity")
    StartPlayContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_progress_bar);
        presenter.startPlayUri(getIntent().getData());
    }

    @Override
    public void startLiveEvent(@NonNull String channelId) {
        // Not opened by a rotation, so turning the device to portrait does not close this player.
        startOverGuide(VideoPlayerActivity.newIntent(this, channelId, false));
    }

    @Override
    public void startCatchupEvent(@NonNull EventItem event) {
        // Playback starts at once, and closeOnPortrait stays false in the player.
        startOverGuide(VodCatchupPlayerActivity.newIntent(this, event, true, true));
    }

    @Override
    public void startEpgScreenWithStartEventTimer(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse response) {
        startActivity(new Intent(this, GuideActivity.class)
                .putExtra(GuideActivity.EXTRA_CHANNEL, channel)
                .putExtra(GuideActivity.EXTRA_PROGRAM, program)
                .putExtra(GuideActivity.EXTRA_EVENT, response));
        finish();
    }

    private void startOverGuide(Intent player) {
        startActivities(new Intent[]{new Intent(this, GuideActivity.class), player});
        finish();
    }
}
