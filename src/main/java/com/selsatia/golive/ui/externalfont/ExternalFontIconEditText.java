/*
 * Keeps at most one text watcher registered: a new one replaces the old, and null just removes it.
 */
package com.selsatia.golive.ui.externalfont;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input with an icon (android:drawableStart in the layout) and one replaceable watcher.
 */
public class ExternalFontIconEditText extends ExternalFontEditText {
    private TextWatcher watcher;

    public ExternalFontIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWatcher(TextWatcher textWatcher) {
        // Removes the old watcher first, so it gets no more events once the new one is added.
        if (watcher != null) removeTextChangedListener(watcher);
        watcher = textWatcher;
        if (watcher != null) addTextChangedListener(watcher);
    }
}
