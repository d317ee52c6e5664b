package com.selsatia.golive.player.d2g;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.model.vod.VodItemInfo;

/**
 * Starts, pauses, resumes and removes downloads (request id = VOD id) and renews their offline
 * licences. Stop reason 3 = paused by the user, 2 = no space.
 */
public class DownloadTracker {

    public interface Listener {
        void onDownloadChanged(Download download);
    }

    public interface DownloadTrackerCallback {
        void onError();
    }

    public interface UpdateLicenseCallback {
        void onSuccess(OfflineLicense offlineLicense);

        void onFailed();
    }

    public void addListener(Listener listener) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void removeListener(Listener listener) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void startDownload(VodItemInfo vodItem, DownloadTrackerCallback callback) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void updateLicense(VodItemInfo vodItem, UpdateLicenseCallback callback) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void releaseDownloadDialogHelper() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Nullable
    public Download getDownload(@Nullable String id) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    /** Bytes free now. */
    public long getFreeSpace() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    /** Bytes free once the running downloads finish. */
    public long getFreeSpaceAfterDownloading() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    /** 0 = no network, 1 = Wi-Fi, 2 = cellular. */
    public int getActiveNetworkType() {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void pauseDownload(String id) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void resumeDownload(String id) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    public void removeDownload(String id) {
        throw new UnsupportedOperationException("TODO downloads");
    }
}
