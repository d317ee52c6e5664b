package com.selsatia.golive.ui.epg;

import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Data behind the EPG grid: the channels loaded so far, each with its programmes, and the filter.
 */
public class EpgProvider {

    private final List<EpgItemChannel> channels = new ArrayList<>();
    private boolean entitledOnly;

    /**
     * Every loaded channel, in page order.
     */
    public List<EpgItemChannel> getLoadedChannels() {
        return channels;
    }

    /**
     * The channels the grid shows: the loaded ones, or only the entitled ones while filtered.
     */
    public List<EpgItemChannel> getChannels() {
        if (!entitledOnly) {
            return channels;
        }
        List<EpgItemChannel> shown = new ArrayList<>();
        for (EpgItemChannel channel : channels) {
            if (channel.isEntitled()) {
                shown.add(channel);
            }
        }
        return shown;
    }

    public boolean isEntitledOnly() {
        return entitledOnly;
    }

    public void setEntitledOnly(boolean entitledOnly) {
        this.entitledOnly = entitledOnly;
    }

    /**
     * The grid's left edge: the earliest programme start, or now while there is none.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        for (EpgItemChannel channel : channels) {
            for (EpgItemProgram program : channel.getPrograms()) {
                start = Math.min(start, program.getStartMillis());
            }
        }
        return start;
    }
}
