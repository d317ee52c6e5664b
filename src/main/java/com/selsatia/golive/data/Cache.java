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

    private static volatile Cache instance;

    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private volatile ArrayList<Channel> channels;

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

    public boolean isContainValidChannels() {
        throw new UnsupportedOperationException("TODO data");
    }

    public boolean isContainNotnullChannels() {
        return channels != null;
    }

    public void saveChannels(ArrayList<Channel> channels) {
        throw new UnsupportedOperationException("TODO data");
    }

    public ArrayList<Channel> getChannels() {
        return channels == null ? null : new ArrayList<>(channels);
    }

    public Channel getChannel(String channelId) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void clean(String key) {
        objects.remove(key);
    }

    public <T> T load(String key, Class<T> type) {
        return type.cast(objects.get(key));
    }

    public void save(String key, Object value) {
        if (value == null) objects.remove(key); else objects.put(key, value);
    }
}
