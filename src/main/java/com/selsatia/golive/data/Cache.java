/*
 * Keeps the channel list and any other object in memory for the whole process. Channels count as
 * valid for thirty minutes after they are saved, and readers get copies of the list. Other objects
 * are stored under string keys as they are and are read back with a type cast.
 */
package com.selsatia.golive.data;

import android.content.Context;

import com.selsatia.golive.model.Channel;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the channel list and of keyed objects (kept as objects, not serialized).
 */
public class Cache {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance. The
     * context argument is not used.
     */
    private static volatile Cache instance;

    /** How long saved channels stay valid. */
    private static final long CHANNELS_TTL_MILLIS = 30 * 60 * 1000;

    /**
     * ConcurrentHashMap cannot hold null values, so save removes the key instead of storing null.
     */
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private volatile ArrayList<Channel> channels;
    private volatile long channelsSavedAt;

    public static Cache getInstance(Context context) {
        if (instance == null) {
            synchronized (Cache.class) {
                if (instance == null)
                    instance = new Cache();
            }
        }
        return instance;
    }

    private Cache() {
    }

    /**
     * The TTL is 30 × 60 × 1000 = 1,800,000 ms. For example, channels saved 29 minutes ago are
     * valid, and at 30 minutes they are not.
     */
    public boolean isContainValidChannels() {
        return channels != null && System.currentTimeMillis() - channelsSavedAt < CHANNELS_TTL_MILLIS;
    }

    public boolean isContainNotnullChannels() {
        return channels != null;
    }

    public void saveChannels(ArrayList<Channel> channels) {
        channelsSavedAt = System.currentTimeMillis();
        // The saved list is copied, so later changes to the caller's list do not reach the cache.
        this.channels = new ArrayList<>(channels);
    }

    public ArrayList<Channel> getChannels() {
        return channels == null ? null : new ArrayList<>(channels);
    }

    public Channel getChannel(String channelId) {
        // The field is read once into a local, so a concurrent clear cannot null the list in the
        // middle of the loop. channelId must not be null.
        ArrayList<Channel> list = channels;
        if (list != null) {
            for (Channel channel : list) {
                if (channelId.equals(channel.getId())) return channel;
            }
        }
        return null;
    }

    /** Drops everything, e.g. on logout. */
    public void clear() {
        // The save time is left as it is; a null list alone makes isContainValidChannels false.
        channels = null;
        objects.clear();
    }

    public void clean(String key) {
        objects.remove(key);
    }

    public <T> T load(String key, Class<T> type) {
        // An absent key gives null. An object of another type throws ClassCastException.
        return type.cast(objects.get(key));
    }

    public void save(String key, Object value) {
        if (value == null) objects.remove(key); else objects.put(key, value);
    }
}
