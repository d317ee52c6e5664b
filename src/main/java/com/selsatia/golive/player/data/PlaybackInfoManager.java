/*
 * Fetches DRM playback info for one piece of content and turns it into ExoPlayer media and
 * Widevine settings. playbackInfoSingle wraps a blocking load that runs on the IO scheduler. The
 * load builds a request from the ids fixed at construction plus a device description and asks
 * DataManager for the result. If the server reports not authenticated, it retries once after a
 * token refresh. The static helpers then read the response: toMediaItem builds the stream item,
 * and convert extracts the license data that toDrmConfiguration turns into a license URI with
 * headers.
 */
package com.selsatia.golive.player.data;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;
import com.selsatia.client.integrationlayer.api.DrmKeyRequestData;
import com.selsatia.golive.App;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.RefreshTokenManager;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoRequest;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoResponse;
import com.selsatia.golive.model.Device;
import com.selsatia.golive.model.vod.StreamType;
import com.selsatia.golive.utils.Log;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.Map;

public class PlaybackInfoManager {

    /**
     * Values a caller can pass as drmLicenseType, which goes into the request unchanged.
     */
    public static final String DRM_LICENSE_TYPE_STREAMING = "STREAMING";
    public static final String DRM_LICENSE_TYPE_OFFLINE = "OFFLINE";

    private static final String TAG = PlaybackInfoManager.class.getName();

    /**
     * This is an instance field, not static; the constructor copies it into drmType, so every
     * request asks for Widevine.
     */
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

    public Single<DrmPlaybackInfoResponse> playbackInfoSingle() {
        // fromCallable defers the network call until subscription, and each subscription runs a
        // fresh load. subscribeOn moves that load off the caller's thread onto an IO worker.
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
                // The retry is not wrapped, so a second failure of any kind goes straight to the
                // subscriber without being logged.
                return performDrmPlaybackInfoLoad();
            } else {
                Log.e(TAG, "getting PlaybackInfo is failed: ", e);
                throw e;
            }
        }
    }

    private DrmPlaybackInfoResponse performDrmPlaybackInfoLoad() throws LoadDataException {
        // A new Device is built on every call, with the platform fixed to Android and a generated
        // name.
        Device device = new Device(this.deviceId, "Android", Device.generateName());
        DrmPlaybackInfoRequest request = new DrmPlaybackInfoRequest(contentId, programId, contentType, device, drmType, drmLicenseType);
        return DataManager.getInstance(context).getDrmPlaybackInfo(request);
    }


    /**
     * Copies four values out of the response's DRM info: the license server URL, the request
     * headers, the query params and the expiration. getDrmInfo and getLicenseRequestParams are
     * used without checks, so the response must carry both.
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

    /**
     * The stream of the playback info, typed as a DASH manifest for DASH.
     */
    public static MediaItem.Builder toMediaItem(DrmPlaybackInfoResponse result) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(result.getPlaybackInfo().getUrl());
        // For any other type the MIME type stays unset, and ExoPlayer then infers the format from
        // the URI.
        if (StreamType.DASH.getType().equals(result.getPlaybackInfo().getType())) {
            item.setMimeType(MimeTypes.APPLICATION_MPD);
        }
        return item;
    }

    /**
     * ExoPlayer's Widevine configuration for the request data: the license URL with its query
     * params, and its headers.
     */
    public static MediaItem.DrmConfiguration toDrmConfiguration(DrmKeyRequestData data) {
        // Params are appended to any query the URL already has, and existing keys are not
        // replaced. For example, a URL ending in ?a=1 plus params {b=2} becomes ?a=1&b=2, with
        // each value URI-encoded.
        Uri.Builder licence = Uri.parse(data.getLicenseServerUrl()).buildUpon();
        for (Map.Entry<String, String> param : data.getQueryParams().entrySet()) {
            licence.appendQueryParameter(param.getKey(), param.getValue());
        }
        return new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setLicenseUri(licence.build())
                .setLicenseRequestHeaders(data.getHeaders())
                .build();
    }

}
