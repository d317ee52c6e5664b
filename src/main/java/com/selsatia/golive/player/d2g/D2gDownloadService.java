package com.selsatia.golive.player.d2g;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.selsatia.golive.App;

import java.util.List;

/**
 * Runs the downloads of the D2gFactory's DownloadManager in the background.
 */
public class D2gDownloadService extends DownloadService {

    public D2gDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID_NONE);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return App.getInstance().getD2gFactory().getDownloadManager();
    }

    @Override
    protected Scheduler getScheduler() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        throw new UnsupportedOperationException("TODO downloads");
    }
}
