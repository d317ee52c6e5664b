package com.selsatia.golive.player.data;

import android.content.Context;

import com.selsatia.client.integrationlayer.api.DrmKeyRequestData;
import com.selsatia.golive.App;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.RefreshTokenManager;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoRequest;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoResponse;
import com.selsatia.golive.model.Device;
import com.selsatia.golive.utils.Log;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;

/**
 * Loads DRM playback info for one content item. The DRM type is always Widevine; only the license
 * type varies.
 */
public class PlaybackInfoManager {

    public static final String DRM_LICENSE_TYPE_STREAMING = "STREAMING";
    public static final String DRM_LICENSE_TYPE_OFFLINE = "OFFLINE";

    private static final String TAG = PlaybackInfoManager.class.getName();

    public final String DRM_TYPE_WIDEVINE = "WV";

    private final Context context;
    private final String deviceId;
    private final String contentId;
    private final String programId;
    private final String contentType;
    private final String drmType;
    private final String drmLicenseType;

    public PlaybackInfoManager(Context context, String deviceId, String contentId, String programId, String contentType, String drmLicenseType) {
        this.context = context;
        this.deviceId = deviceId;
        this.contentId = contentId;
        this.programId = programId;
        this.contentType = contentType;
        this.drmType = DRM_TYPE_WIDEVINE;
        this.drmLicenseType = drmLicenseType;
    }

    /**
     * Nothing is requested until subscription, and then the blocking load runs on the io
     * scheduler.
     */
    public Single<DrmPlaybackInfoResponse> playbackInfoSingle() {
        return Single.fromCallable(this::performAuthRequest)
                .subscribeOn(Schedulers.io());
    }

    /**
     * On NOT_AUTHENTICATED this waits for the token refresh and, if it succeeded, tries once more;
     * a failed refresh rethrows the NOT_AUTHENTICATED error. Any other load error is logged and
     * rethrown to the subscriber.
     */
    private DrmPlaybackInfoResponse performAuthRequest() throws LoadDataException, InterruptedException, InterruptedIOException {
        try {
            return performDrmPlaybackInfoLoad();
        } catch (LoadDataException e) {
            if (e.getError() == com.selsatia.golive.model.Error.Codes.NOT_AUTHENTICATED
                    && RefreshTokenManager.Companion.initInstance(App.getContext()).refreshToken().ignoreElements().blockingGet() == null) {
                return performDrmPlaybackInfoLoad();
            } else {
                Log.e(TAG, "getting PlaybackInfo is failed: ", e);
                throw e;
            }
        }
    }

    private DrmPlaybackInfoResponse performDrmPlaybackInfoLoad() throws LoadDataException {
        // A new Device is built on every attempt, including retries.
        Device device = new Device(this.deviceId, "Android", Device.generateName());
        DrmPlaybackInfoRequest request = new DrmPlaybackInfoRequest(contentId, programId, contentType, device, drmType, drmLicenseType);
        return DataManager.getInstance(context).getDrmPlaybackInfo(request);
    }


    /**
     * Copies the license URL, headers, query params and expiration into the DRM layer's request
     * data. The result, its drm info and its license request params must all be non-null.
     */
    public static DrmKeyRequestData convert(DrmPlaybackInfoResponse result) {
        DrmKeyRequestData data = new DrmKeyRequestData();
        data.setLicenseServerUrl(result.getDrmInfo().getLicenseServerUrl());
        data.setHeaders(result.getDrmInfo().getLicenseRequestParams().getHeaders());
        data.setQueryParams(result.getDrmInfo().getLicenseRequestParams().getQueryParams());
        data.setLicenseExpiration(result.getDrmInfo().getLicenseExpiration());
        Log.d(TAG, data.toString());
        return data;
    }

}
