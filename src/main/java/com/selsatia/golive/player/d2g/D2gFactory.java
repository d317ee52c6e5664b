/*
 * Builds one SimpleCache under files/downloads, which never evicts, and one DownloadManager over
 * it, and builds both lazily. The same HTTP data-source factory serves the manager, the tracker
 * and the cache reader. The first getDownloadManager call sets the network requirements, resumes
 * the stored downloads and registers a receiver that reapplies the requirements on each settings
 * broadcast. getDownloadTracker and getCacheDataSourceFactory both go through getDownloadManager,
 * so the cache exists before they use it.
 */
package com.selsatia.golive.player.d2g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.selsatia.golive.data.Settings;

import java.io.File;

/**
 * Builds and keeps the download-to-go objects: the download cache, the download manager and its
 * tracker. Downloads wait for Wi-Fi while the Wi-Fi-only setting is on.
 */
public class D2gFactory {

    private final Context context;
    private final HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
    /**
     * Set in the same block as downloadManager, and null until the first getDownloadManager call.
     */
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;

    public D2gFactory(Context context) {
        this.context = context;
    }

    /** Built on the main thread at the first call; the settings screen's broadcast updates its requirements. */
    public DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            // One database provider holds both the cache index and the download index.
            StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context);
            downloadCache = new SimpleCache(new File(context.getFilesDir(), "downloads"), new NoOpCacheEvictor(), database);
            // Runnable::run as the executor runs each submitted task on the thread that submits
            // it.
            downloadManager = new DownloadManager(context, database, downloadCache, httpDataSourceFactory, Runnable::run);
            // The requirements are set before resuming, so the resumed downloads start under the
            // current Wi-Fi setting.
            updateRequirements();
            downloadManager.resumeDownloads();
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateRequirements();
                }
            };
            IntentFilter filter = new IntentFilter("selsatia.wifi.SETTINGS_CHANGED");
            // Runs only inside the null check, so the receiver is registered once per factory.
            context.registerReceiver(receiver, filter);
        }
        return downloadManager;
    }

    private void updateRequirements() {
        // The setting picks NETWORK_UNMETERED when it is on and any NETWORK when it is off.
        downloadManager.setRequirements(new Requirements(Settings.getInstance(context).isD2gWifiOnly(true)
                ? Requirements.NETWORK_UNMETERED : Requirements.NETWORK));
    }

    public DownloadTracker getDownloadTracker() {
        if (downloadTracker == null) {
            // Built over the same manager and HTTP factory, so its downloads land in the cache
            // that getCacheDataSourceFactory reads.
            downloadTracker = new DownloadTracker(context, getDownloadManager(), httpDataSourceFactory);
        }
        return downloadTracker;
    }

    /** Reads downloaded media from the download cache. */
    public CacheDataSource.Factory getCacheDataSourceFactory() {
        // Called only so that downloadCache is built on first use; the return value is not needed.
        getDownloadManager();
        // A null write sink makes the source read-only: ranges fetched from upstream are not
        // written back into the download cache.
        return new CacheDataSource.Factory().setCache(downloadCache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory).setCacheWriteDataSinkFactory(null);
    }
}
