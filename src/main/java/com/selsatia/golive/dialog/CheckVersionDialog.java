/*
 * Shows an update prompt whose one button opens a URL given at creation. getInstance puts the URL
 * in the fragment arguments, so it is still there when the fragment manager recreates the dialog,
 * and onCreateDialog reads it back.
 */
package com.selsatia.golive.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;

/**
 * Asks the user to update the app; its button opens the store page.
 */
public class CheckVersionDialog extends BaseDialog {
    public static final String TAG = "CheckVersionDialog";
    private static final String ARG_APP_STORE_URL = "arg_app_store_url";

    public static CheckVersionDialog getInstance(String appStoreUrl) {
        CheckVersionDialog dialog = new CheckVersionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_APP_STORE_URL, appStoreUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if no arguments were set, as happens when
        // the dialog is made with the bare constructor.
        Uri appStoreUri = Uri.parse(requireArguments().getString(ARG_APP_STORE_URL));
        // If no installed app handles ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.check_version_message)
                .setPositiveButton(R.string.check_version_update,
                        (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, appStoreUri)))
                .create();
    }
}
