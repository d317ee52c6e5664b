package com.selsatia.golive.data.model.drm;

/**
 * JSON "metadata" of the playbackinfo reply; nothing reads it yet.
 */
public class PlaybackMetadata {
}
