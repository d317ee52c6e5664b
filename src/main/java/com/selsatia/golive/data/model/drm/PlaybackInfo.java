package com.selsatia.golive.data.model.drm;

/**
 * JSON "playback" ({url,type}) of the playbackinfo reply; nothing reads it yet.
 */
public class PlaybackInfo {
}
