package com.selsatia.golive.player;

import android.content.Context;

/**
 * Counts the visible content screens; at zero the app is in the background.
 */
public class PlayerLifecycleListener {

    private static PlayerLifecycleListener instance;

    private int uiCounter;

    public static synchronized PlayerLifecycleListener getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerLifecycleListener();
        }
        return instance;
    }

    public void incrementUiCounter() {
        uiCounter++;
    }

    public void decrementUiCounter() {
        uiCounter--;
    }

    public boolean isAppInBackground() {
        return uiCounter == 0;
    }
}
