package com.selsatia.golive.utils;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selsatia.golive.R;

/**
 * Typefaces by key. A key names a system font family (R.string.custom_font_*); an unknown or
 * missing family gives the default typeface.
 */
public class FontsManager {
    private static FontsManager instance;

    public static synchronized FontsManager getInstance() {
        if (instance == null) instance = new FontsManager();
        return instance;
    }

    public Typeface getFont(String key) {
        return Typeface.create(key, Typeface.NORMAL);
    }

    /**
     * Sets the typeface named by the view's app:externalFont attribute, if any.
     */
    public static void applyFont(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ExternalFont);
        String key = a.getString(R.styleable.ExternalFont_externalFont);
        a.recycle();
        if (key != null) view.setTypeface(getInstance().getFont(key));
    }
}
