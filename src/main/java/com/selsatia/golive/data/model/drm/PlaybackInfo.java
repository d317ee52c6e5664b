package com.selsatia.golive.data.model.drm;

/**
 * JSON "playback" ({url,type}) of the playbackinfo reply: the stream the player opens.
 */
public class PlaybackInfo {

    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    /** A StreamType, e.g. "DASH". */
    public String getType() {
        return type;
    }
}
