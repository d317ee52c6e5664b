package com.selsatia.golive.player.d2g;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;

/**
 * Builds and keeps the download-to-go objects: the download manager and its tracker.
 */
public class D2gFactory {

    private final Context context;

    public D2gFactory(Context context) {
        this.context = context;
    }

    public DownloadManager getDownloadManager() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public DownloadTracker getDownloadTracker() {
        throw new UnsupportedOperationException("TODO downloads");
    }
}
