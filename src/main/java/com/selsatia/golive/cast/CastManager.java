/*
 * Keeps one process-wide holder for the current Cast context and device-limit listener.
 * setCastListeners registers a session listener on that context, and removeCastListeners
 * unregisters it and drops the device-limit listener.
 */
package com.selsatia.golive.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Holds the Cast context of the visible screen, its session listener and device-limit listener.
 */
public class CastManager {

    private static CastManager instance;

    private CastContext castContext;
    private CastPlayerWrap.CastDeviceLimitListener deviceLimitListener;

    /**
     * The method is synchronized, so only one instance is ever created. The context argument is
     * not used.
     */
    public static synchronized CastManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    public void setCastListeners(CastContext castContext, CastSessionManagerListener sessionManagerListener, CastPlayerWrap.CastDeviceLimitListener deviceLimitListener) {
        this.castContext = castContext;
        this.deviceLimitListener = deviceLimitListener;
        // The session listener is registered for CastSession events only.
        castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
    }

    public void removeCastListeners(CastSessionManagerListener sessionManagerListener) {
        // The listener is removed from the last context that was stored. Before any set call there
        // is nothing to remove.
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
        deviceLimitListener = null;
    }
}
