package com.selsatia.golive.data.model.drm;

/**
 * JSON "playback" ({url,type}) of the playbackinfo reply: the stream the player opens.
 */
public class PlaybackInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
