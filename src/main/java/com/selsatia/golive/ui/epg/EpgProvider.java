package com.selsatia.golive.ui.epg;

import com.selsatia.golive.ui.epg.model.EpgItemChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data behind the EPG grid: the channels loaded so far, each with its programmes.
 */
public class EpgProvider {

    private final List<EpgItemChannel> channels = new ArrayList<>();

    public List<EpgItemChannel> getChannels() {
        return channels;
    }
}
