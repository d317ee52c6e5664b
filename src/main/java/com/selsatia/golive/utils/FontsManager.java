package com.selsatia.golive.utils;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selsatia.golive.App;
import com.selsatia.golive.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by key (R.string.custom_font_*): the key names the asset fonts/&lt;key&gt;.ttf.
 */
public class FontsManager {
    private static FontsManager instance;

    private final Map<String, Typeface> fonts = new HashMap<>();

    public static synchronized FontsManager getInstance() {
        if (instance == null) instance = new FontsManager();
        return instance;
    }

    public Typeface getFont(String key) {
        Typeface font = fonts.get(key);
        if (font == null) {
            font = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/" + key + ".ttf");
            fonts.put(key, font);
        }
        return font;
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
