/*
 * Pairs a page's channels with a cache lifetime in minutes. Both are fixed at construction, and
 * the list is kept as given.
 */
package com.selsatia.golive.ui.epg.model;

import java.util.List;

/**
 * One page of the EPG grid.
 */
public class Epg {

    private final int cacheExpirationTimeMins;
    private final List<EpgItemChannel> channels;

    public Epg(int cacheExpirationTimeMins, List<EpgItemChannel> channels) {
        this.cacheExpirationTimeMins = cacheExpirationTimeMins;
        this.channels = channels;
    }

    public int getCacheExpirationTimeMins() {
        return cacheExpirationTimeMins;
    }

    public List<EpgItemChannel> getChannels() {
        return channels;
    }
}
