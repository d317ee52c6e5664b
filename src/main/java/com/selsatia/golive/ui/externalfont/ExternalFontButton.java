/*
 * A button that applies the font named by its layout attributes through FontsManager as it is
 * inflated.
 */
package com.selsatia.golive.ui.externalfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.selsatia.golive.utils.FontsManager;

public class ExternalFontButton extends AppCompatButton {
    public ExternalFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontsManager.applyFont(this, attrs);
    }
}
