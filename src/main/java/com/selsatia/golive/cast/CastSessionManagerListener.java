package com.selsatia.golive.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.selsatia.golive.BaseCastActivity;

public class CastSessionManagerListener implements SessionManagerListener<CastSession> {

    private final BaseCastActivity activity;

    public CastSessionManagerListener(BaseCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionStarting(CastSession session) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionEnding(CastSession session) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        activity.onCastSessionResumed();
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        throw new UnsupportedOperationException("TODO playback");
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        throw new UnsupportedOperationException("TODO playback");
    }
}
