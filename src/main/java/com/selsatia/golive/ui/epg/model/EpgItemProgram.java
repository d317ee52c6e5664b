/*
 * One programme cell with a fixed id, title, start, stop and an optional catch-up expiry. Its
 * reminder flag can change. getType places the programme against a time the caller passes in, in
 * epoch milliseconds.
 */
package com.selsatia.golive.ui.epg.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

public class EpgItemProgram implements Serializable {

    /**
     * Kind of a grid cell: aired with catch-up, aired without, on air, upcoming.
     */
    public enum ProgramType {
        PAST_CATCHUP, PAST, LIVE, FUTURE
    }

    private final String id;
    private final Date start;
    private final Date stop;
    @Nullable
    private final Date expiryTime;
    private final String title;
    /**
     * Not set by the constructor, so it is false until setReminder is called.
     */
    private boolean hasReminder;

    public EpgItemProgram(String id, Date start, Date stop, @Nullable Date expiryTime, String title) {
        this.id = id;
        this.start = start;
        this.stop = stop;
        this.expiryTime = expiryTime;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public Date getStart() {
        return start;
    }

    public Date getStop() {
        return stop;
    }

    @Nullable
    public Date getExpiryTime() {
        return expiryTime;
    }

    public String getTitle() {
        return title;
    }

    public long getStartMillis() {
        return start.getTime();
    }

    /**
     * Checked in order. With now = 100: start 120 is FUTURE; start 90 and stop 110 is LIVE; stop
     * 95 is PAST_CATCHUP if the expiry is 130, and PAST if there is no expiry. A start equal to
     * now counts as started.
     */
    public ProgramType getType(long now) {
        if (start.getTime() > now) {
            return ProgramType.FUTURE;
        } else if (stop.getTime() > now) {
            return ProgramType.LIVE;
        }
        return expiryTime != null && expiryTime.getTime() > now ? ProgramType.PAST_CATCHUP : ProgramType.PAST;
    }

    public boolean isHasReminder() {
        return hasReminder;
    }

    public void setReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
    }
}
