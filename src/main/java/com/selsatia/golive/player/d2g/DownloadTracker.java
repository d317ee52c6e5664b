/*
 * Listens to the shared DownloadManager and sends each change or removal through changed().
 * changed() stops a running download when free space is low, writes the state to DbManager, then
 * tells the registered listeners. startDownload and updateLicense both go through requestLicense,
 * which gets the offline playback info, runs the Widevine key request and stores the licence
 * before it emits on the main thread. Only one DownloadHelper is held at a time, from
 * startDownload until its prepare callback, and releaseDownloadDialogHelper frees it. The other
 * methods read space, network and stored downloads, or set stop reasons.
 */
package com.selsatia.golive.player.d2g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.selsatia.client.integrationlayer.api.DrmKeyRequestData;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoResponse;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.player.AndroidDeviceIdentifier;
import com.selsatia.golive.player.data.PlaybackInfoManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Starts, pauses, resumes and removes downloads (request id = VOD id) and renews their offline
 * licences. Stop reason 3 = paused by the user, 2 = no space. Listeners and callbacks run on the
 * main thread; every state change also goes to DbManager.
 */
public class DownloadTracker {

    /**
     * 100,000,000 bytes, about 95 MiB, the least free space allowed while a download runs.
     */
    private static final long MIN_FREE_SPACE = 100000000;
    /** Highest video bitrate per D2gQuality (HIGH, MEDIUM, LOW). */
    private static final int[] MAX_VIDEO_BITRATES = {Integer.MAX_VALUE, 2000000, 800000};

    /**
     * Called for each change and each removal, after the state has been written to DbManager.
     */
    public interface Listener {
        void onDownloadChanged(Download download);
    }

    /**
     * Called when either the licence request or the helper preparation fails.
     */
    public interface DownloadTrackerCallback {
        void onError();
    }

    /**
     * onSuccess receives the licence as read back from DbD2gHelper after it has been stored.
     */
    public interface UpdateLicenseCallback {
        void onSuccess(OfflineLicense offlineLicense);

        void onFailed();
    }

    private final Context context;
    private final DownloadManager downloadManager;
    private final HttpDataSource.Factory httpDataSourceFactory;
    private final DbManager dbManager;
    /**
     * Copy-on-write, so a listener can add or remove listeners while changed() iterates, without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    @Nullable
    private DownloadHelper downloadHelper;

    public DownloadTracker(Context context, DownloadManager downloadManager, HttpDataSource.Factory httpDataSourceFactory) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.httpDataSourceFactory = httpDataSourceFactory;
        this.dbManager = new DbManager(context);
        // Removals also go through changed(), so DbManager gets the state of a removed download
        // too.
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, @Nullable Exception finalException) {
                changed(download);
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                changed(download);
            }
        });
    }

    private void changed(Download download) {
        // Checked only while downloading. For example, with 80 MB free, a running download is
        // given stop reason 2, while a queued or stopped one is left alone.
        if (download.state == Download.STATE_DOWNLOADING && getFreeSpace() < MIN_FREE_SPACE) {
            downloadManager.setStopReason(download.request.id, 2);
        }
        // Writes the state carried by this event, even when the line above has just asked for a
        // stop.
        dbManager.updateState(download.request.id, download.state);
        for (Listener listener : listeners) {
            listener.onDownloadChanged(download);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Gets the offline licence, then downloads the stream in the quality of the settings; the
     * download service keeps it going in the background.
     */
    public void startDownload(VodItemInfo vodItem, DownloadTrackerCallback callback) {
        String id = vodItem.getId();
        // The licence is stored before anything is downloaded. If the request fails, no download
        // is added and only onError runs.
        requestLicense(id).subscribe(info -> {
            // valueOf needs the stored name to match HIGH, MEDIUM or LOW; MEDIUM's name is passed
            // to the settings read.
            D2gQuality quality = D2gQuality.valueOf(Settings.getInstance(context).getD2gQuality(D2gQuality.MEDIUM.name()));
            // Releases any helper left over from an earlier start before the field is replaced.
            releaseDownloadDialogHelper();
            // The bitrate cap is looked up by ordinal. MEDIUM is index 1, so video tracks above
            // 2,000,000 bit/s are not selected, and HIGH's cap of Integer.MAX_VALUE removes the
            // limit.
            downloadHelper = DownloadHelper.forMediaItem(PlaybackInfoManager.toMediaItem(info).build(),
                    DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon()
                            .setMaxVideoBitrate(MAX_VIDEO_BITRATES[quality.ordinal()]).build(),
                    new DefaultRenderersFactory(context), httpDataSourceFactory);
            downloadHelper.prepare(new DownloadHelper.Callback() {
                @Override
                public void onPrepared(DownloadHelper helper) {
                    // The request id is the VOD id, so getDownload, pause, resume and remove all
                    // find the download by it.
                    downloadManager.addDownload(helper.getDownloadRequest(id, null));
                    DownloadService.start(context, D2gDownloadService.class);
                    // The request has already been handed to the manager, so the helper is no
                    // longer needed.
                    releaseDownloadDialogHelper();
                }

                @Override
                public void onPrepareError(DownloadHelper helper, IOException e) {
                    releaseDownloadDialogHelper();
                    callback.onError();
                }
            });
        }, e -> callback.onError());
    }

    public void updateLicense(VodItemInfo vodItem, UpdateLicenseCallback callback) {
        // Reads the licence back from the database instead of using info, so the callback gets the
        // OfflineLicense that was actually stored.
        requestLicense(vodItem.getId()).subscribe(
                info -> callback.onSuccess(DbD2gHelper.getInstance(context).getOfflineLicense(vodItem.getId())),
                e -> callback.onFailed());
    }

    /**
     * Asks the backend for offline playback info and its licence server for the licence, and
     * stores it with the expiry of the playback info.
     */
    private Single<DrmPlaybackInfoResponse> requestLicense(String id) {
        // Offline playback info is requested with this install's device id, the VOD id and the
        // "VOD" type.
        return new PlaybackInfoManager(context, AndroidDeviceIdentifier.getUniqueDeviceIdentifier(context), id, null,
                "VOD", PlaybackInfoManager.DRM_LICENSE_TYPE_OFFLINE)
                .playbackInfoSingle()
                .map(info -> {
                    DrmKeyRequestData data = PlaybackInfoManager.convert(info);
                    MediaItem.DrmConfiguration drm = PlaybackInfoManager.toDrmConfiguration(data);
                    // No default licence URL is given; the key request below carries the URI from
                    // the DRM configuration.
                    HttpMediaDrmCallback licenseServer = new HttpMediaDrmCallback(null, httpDataSourceFactory);
                    // Copies every licence request header from the DRM configuration onto the
                    // licence server call.
                    for (Map.Entry<String, String> header : drm.licenseRequestHeaders.entrySet()) {
                        licenseServer.setKeyRequestProperty(header.getKey(), header.getValue());
                    }
                    // This HTTP request runs inside map, on whatever thread playbackInfoSingle
                    // emits on; observeOn below moves only the downstream to the main thread.
                    byte[] license = licenseServer.executeKeyRequest(C.WIDEVINE_UUID,
                            new ExoMediaDrm.KeyRequest(new byte[0], drm.licenseUri.toString()));
                    // Stored before info is emitted, so updateLicense can read it back. The expiry
                    // treats getLicenseExpiration as epoch milliseconds.
                    DbD2gHelper.getInstance(context).putOfflineLicense(
                            new OfflineLicense(id, license, new Date(data.getLicenseExpiration())));
                    // The info passes through unchanged; the licence bytes go only to the
                    // database.
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing when no helper is held. Clearing the field makes a second call a no-op.
     */
    public void releaseDownloadDialogHelper() {
        if (downloadHelper != null) {
            downloadHelper.release();
            downloadHelper = null;
        }
    }

    /** A running download first, for its live progress; otherwise the stored one. */
    @Nullable
    public Download getDownload(@Nullable String id) {
        // When id is null, equals(null) is false for every download, so the loop finds nothing and
        // the line below returns null.
        for (Download download : downloadManager.getCurrentDownloads()) {
            if (download.request.id.equals(id)) {
                return download;
            }
        }
        try {
            // Falls back to the download index, which also holds downloads that are not current,
            // such as finished ones. A read error counts as not found.
            return id == null ? null : downloadManager.getDownloadIndex().getDownload(id);
        } catch (IOException e) {
            return null;
        }
    }

    /** Bytes free now. */
    public long getFreeSpace() {
        // Usable space on the volume that holds the app's files folder, which is also where the
        // download cache lives.
        return context.getFilesDir().getUsableSpace();
    }

    /** Bytes free once the running downloads finish. */
    public long getFreeSpaceAfterDownloading() {
        // Subtracts the bytes each running download still needs, and skips any whose length is
        // unknown (not above 0). For example, 500 MB free with a 300 MB download at 100 MB gives
        // 300 MB.
        long free = getFreeSpace();
        for (Download download : downloadManager.getCurrentDownloads()) {
            if (download.contentLength > 0) {
                free -= download.contentLength - download.getBytesDownloaded();
            }
        }
        return free;
    }

    /** 0 = no network, 1 = Wi-Fi, 2 = cellular. */
    public int getActiveNetworkType() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Any connected network that is not mobile, such as Ethernet, counts as 1.
        return network == null || !network.isConnected() ? 0 : network.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }

    public void pauseDownload(String id) {
        // The download stops but is kept; reason 3 tells a user pause apart from a low-space stop.
        downloadManager.setStopReason(id, 3);
    }

    public void resumeDownload(String id) {
        // Clearing the reason lets the download run again once the network requirements are met.
        // It also clears reason 2 from low space.
        downloadManager.setStopReason(id, Download.STOP_REASON_NONE);
    }

    public void removeDownload(String id) {
        // The removal reaches the listeners and DbManager through changed().
        downloadManager.removeDownload(id);
    }
}
