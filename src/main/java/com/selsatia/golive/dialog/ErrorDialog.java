/*
 * Shows a one-button alert whose text is either a given string or the message Error.getMessage
 * returns for an error code. Each public factory stores its input under its own argument key, and
 * onCreateDialog picks the text by which key is present.
 */
package com.selsatia.golive.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.selsatia.golive.model.Error;

/**
 * Shows the message of an error code, or a message given as text.
 */
public class ErrorDialog extends BaseDialog {
    public static final String TAG = "ErrorDialog";
    private static final String ARG_CODE = "arg_code";
    private static final String ARG_MESSAGE = "arg_message";

    public static ErrorDialog newInstance(Error.Codes code) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CODE, code);
        return newInstance(args);
    }

    public static ErrorDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        return newInstance(args);
    }

    private static ErrorDialog newInstance(Bundle args) {
        ErrorDialog dialog = new ErrorDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Shows the dialog unless one with this tag is already there or the state was saved.
     */
    public void showIfNeeded(FragmentManager fragmentManager, String tag) {
        // show commits a fragment transaction, which throws IllegalStateException once the state
        // is saved, so the dialog is dropped at that point rather than shown later.
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved()) {
            show(fragmentManager, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // ARG_MESSAGE wins when present. If neither key is set, getSerializable returns null, and
        // that null code goes to Error.getMessage.
        String message = args.containsKey(ARG_MESSAGE) ? args.getString(ARG_MESSAGE)
                : Error.getMessage(requireContext(), (Error.Codes) args.getSerializable(ARG_CODE));
        // The OK button has no listener, so a click just dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
