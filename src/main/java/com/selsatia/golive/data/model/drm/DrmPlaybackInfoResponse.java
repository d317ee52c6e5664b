/*
 * Parsed response of the playback-info call, which BasApiData.drmPlaybackInfo returns without an
 * Answer envelope. Gson fills the three fields from the JSON keys playback, drm and metadata.
 * There are no setters and no constructor, so a missing key leaves its getter returning null.
 */
package com.selsatia.golive.data.model.drm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrmPlaybackInfoResponse {

    @SerializedName("playback")
    @Expose
    private PlaybackInfo playbackInfo;

    @SerializedName("drm")
    @Expose
    private DrmPlaybackInfo drmInfo;

    @SerializedName("metadata")
    @Expose
    private PlaybackMetadata playbackMetadata;

    public DrmPlaybackInfo getDrmInfo() {
        return drmInfo;
    }

    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }

    public PlaybackMetadata getPlaybackMetadata() {
        return playbackMetadata;
    }
}
