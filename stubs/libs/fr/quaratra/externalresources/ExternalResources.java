// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources;

import android.content.Context;

import fr.quaratra.externalresources.converter.Converter;
import fr.quaratra.externalresources.listener.OnExternalResourcesChangeListener;
import fr.quaratra.externalresources.listener.OnExternalResourcesLoadFailedListener;
import fr.quaratra.externalresources.url.ParameterizedUrl;

public class ExternalResources {
    private static volatile ExternalResources instance;

    public static ExternalResources initialize(Context context, ParameterizedUrl url, Converter converter, OnExternalResourcesLoadFailedListener failListener) {
        throw new UnsupportedOperationException("TODO login");
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static ExternalResources getInstance() {
        if (instance == null) throw new IllegalStateException("ExternalResources is not initialized");
        return instance;
    }

    public void register(OnExternalResourcesChangeListener listener) {
        throw new UnsupportedOperationException("TODO login");
    }

    public void unregister(OnExternalResourcesChangeListener listener) {
        throw new UnsupportedOperationException("TODO login");
    }

    public void removeFailListener() {
        throw new UnsupportedOperationException("TODO login");
    }
}
