/*
 * Holds one listed or playable item, built in four ways: from a VOD movie, from one of its
 * trailers, from a series episode, or from a guide programme with its event details. The three VOD
 * factories share vodItem, which sets the type to VOD and takes the stream URL from a Movie when
 * there is one. The episode factory then sets the URL from the episode's own stream. Only fromEpg
 * fills the channel, time, thumbnail and CDN fields; VOD items leave them null.
 */
package com.selsatia.golive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.data.model.search.SearchTypeResponse;
import com.selsatia.golive.model.vod.Movie;
import com.selsatia.golive.model.vod.Stream;
import com.selsatia.golive.model.vod.TvSeriesEpisode;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.io.Serializable;
import java.util.Date;

/**
 * A search result (EPG event, movie or series), or a VOD item for the player, whose stream URL is in dash.
 * It is parcelled through Java serialization.
 */
public class EventItem implements Parcelable, Serializable {

    private String id;
    private SearchTypeResponse type;
    private String title;
    private String description;
    private String channelId;
    private String channelName;
    private String logo;
    private Date start;
    private Date stop;
    private Date expiryTime;
    private Date availabilityTime;
    private String thumbUrl;
    /**
     * The stream URL; null when the source has no stream or its stream has no URL.
     */
    private String dash;
    private String cdn;
    private boolean hasReminder;
    private boolean offline;

    public String getId() { return id; }
    public SearchTypeResponse getType() { return type; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public String getLogo() { return logo; }
    public Date getStart() { return start; }
    public Date getStop() { return stop; }
    public Date getExpiryTime() { return expiryTime; }
    public Date getAvailabilityTime() { return availabilityTime; }
    public String getThumbUrl() { return thumbUrl; }
    public String getDash() { return dash; }
    public String getCdn() { return cdn; }
    public boolean isHasReminder() { return hasReminder; }
    public void setReminder(boolean hasReminder) { this.hasReminder = hasReminder; }
    /** True for a downloaded movie played from the download cache. */
    public boolean isOffline() { return offline; }

    /**
     * Compares epoch milliseconds and is strictly later: expiry 5000 with now 5000 gives false. A
     * null expiry also gives false.
     */
    public boolean isUnexpired(long now) {
        return expiryTime != null && expiryTime.getTime() > now;
    }

    public static EventItem getMovieFromVod(VodItemInfo vod, boolean offline) {
        // Uses the item's own id and full description. The stream comes from vod.getMovie(), so a
        // null movie leaves dash null.
        EventItem item = vodItem(vod.getId(), vod.getTitle(), vod.getFullDescription(), vod.getMovie());
        item.offline = offline;
        return item;
    }

    /** A negative index (no row) plays the first trailer. */
    public static EventItem getTrailerFromVod(VodItemInfo vod, int index, String caption) {
        // The trailer list must be non-null and the index below its size. The id comes from the
        // trailer, the title is the item title plus " - " plus the caption, and there is no
        // description.
        Movie trailer = vod.getTrailers().get(Math.max(index, 0));
        return vodItem(trailer.getId(), vod.getTitle() + " - " + caption, null, trailer);
    }

    public static EventItem fromTvSeriesEpisode(TvSeriesEpisode episode, boolean offline) {
        // With a null movie, vodItem sets no dash; the episode's stream then sets it, or null when
        // there is no stream.
        EventItem item = vodItem(episode.getId(), episode.getTitle(), episode.getDescription(), null);
        Stream stream = episode.getStream();
        item.dash = stream == null ? null : stream.getUrl();
        item.offline = offline;
        return item;
    }

    /** A guide programme with its event details, for the catch-up player. */
    public static EventItem fromEpg(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse event) {
        EventItem item = new EventItem();
        item.type = SearchTypeResponse.EPG;
        item.id = program.getId();
        item.title = program.getTitle();
        // The description, thumbnail, stream and CDN come from the event. The id, title and times
        // come from the programme, and the names and logo from the channel.
        item.description = event.getDescription();
        item.channelId = channel.getId();
        item.channelName = channel.getName();
        item.logo = channel.getLogoUrl();
        item.start = program.getStart();
        item.stop = program.getStop();
        item.expiryTime = program.getExpiryTime();
        item.availabilityTime = event.getAvailabilityTime();
        item.thumbUrl = event.getThumbUrl();
        item.dash = event.getDash();
        item.cdn = event.getCdn();
        return item;
    }

    private static EventItem vodItem(String id, String title, String description, Movie movie) {
        EventItem item = new EventItem();
        item.type = SearchTypeResponse.VOD;
        item.id = id;
        item.title = title;
        item.description = description;
        if (movie != null && movie.getStream() != null) {
            item.dash = movie.getStream().getUrl();
        }
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one serializable value and ignores flags, so every field type
        // must be serializable.
        dest.writeSerializable(this);
    }

    public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel in) {
            // Reading back builds a new object from the serialized bytes, not the instance that
            // was written.
            return (EventItem) in.readSerializable();
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };
}
