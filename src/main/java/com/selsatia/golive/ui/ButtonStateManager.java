/*
 * Enables a button only when every tracked input condition holds; otherwise it disables the button
 * and makes it unfocusable. Each condition owns one slot in a boolean array. Text watchers update
 * their slot and call process, which scans all slots. In the plain mode a slot is true while its
 * field is non-empty. In the connected mode, slot 0 is true only when two fields hold equal
 * non-empty text, and slot 1 tracks a third field being non-empty. The Builder chooses the mode.
 */
package com.selsatia.golive.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.selsatia.golive.ui.externalfont.ExternalFontIconEditText;

public class ButtonStateManager {

    private boolean[] enableStates;
    private Button button;

    /**
     * Text already in a field is not read here; its slot becomes true only on that field's next
     * text change.
     */
    private ButtonStateManager(Button button, ExternalFontIconEditText... editTexts) {
        this.button = button;
        this.enableStates = new boolean[editTexts.length];
        // initial states of inputs should be false, since we need to set user input
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setWatcher(new CustomTextWatcher(i));
        }
        // With zero fields the array is empty, so process enables the button at once.
        process();
    }

    private ButtonStateManager(Button button, ExternalFontIconEditText editText1, ExternalFontIconEditText editText2, ExternalFontIconEditText editText3) {
        this.button = button;
        // Slot 0 is shared by both watchers of the matched pair, and slot 1 belongs to the third
        // field.
        this.enableStates = new boolean[2];
        // initial states of inputs should be false, since we need to set user input
        // if two edits are differs -> disable button
        new DiffText(0, editText1, editText2);
        editText3.setWatcher(new CustomTextWatcher(1));
        process();
    }

    /**
     * Returns on the first false slot, so the button is enabled only when all slots are true.
     */
    private void process() {
        for (boolean isEnable : enableStates) {
            if (!isEnable) {
                button.setEnabled(false);
                button.setFocusable(false);
                return;
            }
        }
        button.setEnabled(true);
        button.setFocusable(true);
    }

    private class CustomTextWatcher implements TextWatcher {
        private int id;

        private CustomTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a change between empty and non-empty re-runs process; typing more characters
            // into a filled field does nothing.
            boolean isTextChanged = enableStates[id] != s.length() > 0;
            if (isTextChanged) {
                enableStates[id] = s.length() > 0;
                process();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class DiffTextWatcher implements TextWatcher {

        private ExternalFontIconEditText connectedEditText;
        private int id;

        private DiffTextWatcher(ExternalFontIconEditText editText, int id) {
            this.connectedEditText = editText;
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change compares against the partner's current text, so editing either field
            // updates the shared slot. For example, "abc" against "abd" gives false, and "abc"
            // against "abc" gives true.
            CharSequence connectedText = connectedEditText.getText();
            enableStates[id] = isEnabled(s.toString(), connectedText.toString());
            process();
        }

        private boolean isEnabled(String firstText, String secondText) {
            return !TextUtils.isEmpty(firstText) && !TextUtils.isEmpty(secondText) && firstText.equals(secondText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // links two edit texts so that each one watches the other
    private class DiffText {
        private DiffText(int id, ExternalFontIconEditText editText1, ExternalFontIconEditText editText2) {
            editText1.setWatcher(new DiffTextWatcher(editText2, id));
            editText2.setWatcher(new DiffTextWatcher(editText1, id));
        }
    }

    public static class Builder {
        private Button button;
        private ExternalFontIconEditText[] editTexts;

        private ExternalFontIconEditText connectedEditText1;
        private ExternalFontIconEditText connectedEditText2;

        public Builder(Button button) {
            this.button = button;
        }

        public Builder setConnectedEditTexts(ExternalFontIconEditText editText1, ExternalFontIconEditText editText2) {
            this.connectedEditText1 = editText1;
            this.connectedEditText2 = editText2;
            return this;
        }

        /**
         * Replaces any array set earlier, as setEditTexts does; the last call wins.
         */
        public Builder setEditText(ExternalFontIconEditText editText) {
            editTexts = new ExternalFontIconEditText[1];
            editTexts[0] = editText;
            return this;
        }

        public Builder setEditTexts(ExternalFontIconEditText... editTexts) {
            this.editTexts = editTexts;
            return this;
        }

        /**
         * Connected mode applies only when both connected fields are set and exactly one edit text
         * was given. Otherwise any edit texts go to the plain mode and the connected fields are
         * ignored. With no edit texts at all, build throws.
         */
        public ButtonStateManager build() {
            if (connectedEditText1 != null && connectedEditText2 != null && editTexts != null && editTexts.length == 1)
                return new ButtonStateManager(button, connectedEditText1, connectedEditText2, editTexts[0]);
            if (editTexts != null)
                return new ButtonStateManager(button, editTexts);
            throw new IllegalStateException("Incorrect params to build manager");
        }
    }
}
