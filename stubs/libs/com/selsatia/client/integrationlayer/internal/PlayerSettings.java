// Stand-in: a small source replacement for the player SDK of the app's maker, com.selsatia.client.integrationlayer (outside code that no registry serves); only the members the app calls.
package com.selsatia.client.integrationlayer.internal;

import android.content.Context;

public class PlayerSettings {
    private static PlayerSettings instance;

    private boolean lowVideoQualityInMobileNetwork;

    public static synchronized PlayerSettings getInstance(Context context) {
        if (instance == null) instance = new PlayerSettings();
        return instance;
    }

    public void setLowVideoQualityInMobileNetwork(boolean enabled) {
        lowVideoQualityInMobileNetwork = enabled;
    }
}
