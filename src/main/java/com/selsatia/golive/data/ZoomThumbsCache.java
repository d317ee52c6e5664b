package com.selsatia.golive.data;

/**
 * Thumbnails kept for the scrub preview; cleared on logout. No caller stores thumbs in it (they are
 * fetched per request through ThumbRepository), so there is nothing to drop.
 */
public class ZoomThumbsCache {

    public void clear() {
    }
}
