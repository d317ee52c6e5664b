/*
 * Passes Cast session events on to a BaseCastActivity; of all the callbacks, only a resumed
 * session is forwarded, as onCastSessionResumed, and every other callback does nothing.
 */
package com.selsatia.golive.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.selsatia.golive.BaseCastActivity;

public class CastSessionManagerListener implements SessionManagerListener<CastSession> {

    /**
     * The activity is held strongly for as long as the listener stays registered.
     */
    private final BaseCastActivity activity;

    public CastSessionManagerListener(BaseCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // Forwarded for every resumed session, whether or not it was suspended before.
        activity.onCastSessionResumed();
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
