package com.selsatia.golive;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Keeps the window in one orientation (phone portrait, tablet landscape); content screens follow
 * turns of the device through BaseContentActivity's orientation sensor instead.
 */
public abstract class OrientationBlockActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getResources().getBoolean(R.bool.device_is_phone)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** The language chosen in settings. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(App.getLocaleManager().setLocale(base));
    }
}
