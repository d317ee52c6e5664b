/*
 * Gives ExoPlayer's DownloadService the app's shared DownloadManager and a platform job scheduler.
 * While downloads run, it shows a foreground notification whose bar shows the mean progress of the
 * current downloads.
 */
package com.selsatia.golive.player.d2g;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.selsatia.golive.App;
import com.selsatia.golive.R;

import java.util.List;

/**
 * Runs the downloads of the D2gFactory's DownloadManager in the background, in the foreground
 * with a progress notification while they download.
 */
public class D2gDownloadService extends DownloadService {

    private static final String CHANNEL_ID = "downloads_channel";

    public D2gDownloadService() {
        // The foreground notification uses id 3 and the library's default update interval. It
        // posts on the downloads channel, whose name is the menu_downloads string, and 0 gives no
        // channel description.
        super(3, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.menu_downloads, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return App.getInstance().getD2gFactory().getDownloadManager();
    }

    /** Restarts the service when a waiting download's network requirement is met again. */
    @Override
    protected Scheduler getScheduler() {
        // The 1 is the job id that the platform scheduler registers under.
        return new PlatformScheduler(this, 1);
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // An empty list skips the loop, so the bar shows 0 and nothing is divided by zero.
        float percent = 0;
        for (Download download : downloads) {
            // Each download adds its share of the mean. For two downloads at 40 and 80 percent,
            // this gives 20 + 40 = 60, which the bar shows as 60 of 100.
            percent += download.getPercentDownloaded() / downloads.size();
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.menu_downloads))
                .setProgress(100, (int) percent, false)
                .setOngoing(true)
                .build();
    }
}
