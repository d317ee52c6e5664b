package com.selsatia.golive.data;

/**
 * Thumbnails kept for the scrub preview; cleared on logout.
 */
public class ZoomThumbsCache {

    public void clear() {
        throw new UnsupportedOperationException("TODO data");
    }
}
