/*
 * An edit text that applies its layout font through FontsManager and sees keys before the input
 * method does.
 */
package com.selsatia.golive.ui.externalfont;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.selsatia.golive.utils.FontsManager;

/**
 * Tells its KeyboardListener when back dismisses the soft keyboard.
 */
public class ExternalFontEditText extends AppCompatEditText {
    private KeyboardListener keyboardListener;

    public ExternalFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontsManager.applyFont(this, attrs);
    }

    /**
     * Holds one listener at a time; null turns the callback off.
     */
    public void setOnKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reacts only when back is released, so one press gives one callback. The event is still
        // passed on, so the keyboard closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyboardListener != null) {
            keyboardListener.onKeyboardHide();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyboardListener {
        void onKeyboardHide();
    }
}
