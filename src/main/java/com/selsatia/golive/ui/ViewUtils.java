package com.selsatia.golive.ui;

import android.view.View;

public final class ViewUtils {
    private static final long DISABLE_DELAY_MS = 500;

    private ViewUtils() {
    }

    /**
     * Disables the view for a moment against double taps.
     */
    public static void setViewDisabledTemporary(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), DISABLE_DELAY_MS);
    }
}
