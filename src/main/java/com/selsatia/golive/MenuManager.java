package com.selsatia.golive;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Side menu of GuideActivity.
 */
public class MenuManager {

    public enum MenuItem {
        TV_GUIDE, LIVE, MOVIES, TV_SERIES, SEARCH, DOWNLOADS, SETTINGS
    }

    private final GuideActivity activity;

    public MenuManager(GuideActivity activity) {
        this.activity = activity;
    }

    public void setMenuHeaderTitle(String title, @Nullable View headerSearchButton) {
        throw new UnsupportedOperationException("TODO guide");
    }

    /**
     * Highlights the item only; fragments call it from onResume.
     */
    public void selectMenuItem(MenuItem item) {
        throw new UnsupportedOperationException("TODO guide");
    }
}
