// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import fr.quaratra.externalresources.converter.Converter;
import fr.quaratra.externalresources.exception.ExternalResourceException;
import fr.quaratra.externalresources.exception.NotFoundException;
import fr.quaratra.externalresources.listener.OnExternalResourcesChangeListener;
import fr.quaratra.externalresources.listener.OnExternalResourcesLoadFailedListener;
import fr.quaratra.externalresources.model.Resources;
import fr.quaratra.externalresources.url.ParameterizedUrl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads key-value resources from a URL off the main thread; change and fail listeners hear the
 * result on the main thread.
 */
public class ExternalResources {
    private static volatile ExternalResources instance;

    private final Handler mainHandler;
    private final List<OnExternalResourcesChangeListener> listeners = new ArrayList<>();
    private OnExternalResourcesLoadFailedListener failListener;
    private Resources resources = new Resources();

    private ExternalResources(Context context, OnExternalResourcesLoadFailedListener failListener) {
        mainHandler = new Handler(context.getMainLooper());
        this.failListener = failListener;
    }

    /** Replaces any earlier instance and starts loading. */
    public static ExternalResources initialize(Context context, ParameterizedUrl url, Converter converter, OnExternalResourcesLoadFailedListener failListener) {
        ExternalResources externalResources = new ExternalResources(context, failListener);
        instance = externalResources;
        new Thread(() -> externalResources.load(url, converter)).start();
        return externalResources;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static ExternalResources getInstance() {
        if (instance == null) throw new IllegalStateException("ExternalResources is not initialized");
        return instance;
    }

    private void load(ParameterizedUrl url, Converter converter) {
        try (Reader reader = new InputStreamReader(url.openConnection().getInputStream(), StandardCharsets.UTF_8)) {
            Resources loaded = converter.fromReader(reader);
            mainHandler.post(() -> {
                resources = loaded;
                for (OnExternalResourcesChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onExternalResourcesChange(this);
                }
            });
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (failListener != null) {
                    failListener.onExternalResourcesLoadFailed(new ExternalResourceException("Loading " + url + " failed", e));
                }
            });
        }
    }

    public void register(OnExternalResourcesChangeListener listener) {
        listeners.add(listener);
    }

    public void unregister(OnExternalResourcesChangeListener listener) {
        listeners.remove(listener);
    }

    public void removeFailListener() {
        failListener = null;
    }

    public String getString(String key) {
        String value = resources.get(key);
        if (value == null) throw new NotFoundException(key);
        return value;
    }

    public int getInteger(String key) {
        return Integer.parseInt(getString(key));
    }

    public int getColor(String key) {
        return Color.parseColor(getString(key));
    }
}
