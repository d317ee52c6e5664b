/*
 * Returns a random UUID string that is saved in private shared preferences under one key, and
 * creates it on the first call only.
 */
package com.selsatia.golive.player;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept for the life of the install.
 */
public final class AndroidDeviceIdentifier {

    private static final String PREFERENCES = "device_identifier";
    private static final String KEY_ID = "id";

    private AndroidDeviceIdentifier() {
    }

    /**
     * Synchronized on the class, so two first calls cannot each create and save a different id.
     * apply() saves in the background, but it updates the in-memory preferences at once, so later
     * reads see the new id.
     */
    public static synchronized String getUniqueDeviceIdentifier(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
