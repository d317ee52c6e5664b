package com.selsatia.golive.player.d2g;

/**
 * Video quality of downloads; stored by name in Settings.
 */
public enum D2gQuality {
    HIGH, MEDIUM, LOW
}
