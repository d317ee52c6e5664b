package com.selsatia.golive;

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
 * Shows a progress bar while the start-play URI of its intent resolves, then starts playback.
 */
public class NotificationProgressBarActivity extends DaggerAppCompatActivity implements StartPlayContract.View {

    @Inject
    @Named("NotificationProgressBarActivity")
    StartPlayContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_progress_bar);
    }

    @Override
    public void startLiveEvent(@NonNull String channelId) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void startCatchupEvent(@NonNull EventItem event) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void startEpgScreenWithStartEventTimer(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse response) {
        throw new UnsupportedOperationException("TODO playback");
    }
}
