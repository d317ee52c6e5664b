package com.selsatia.golive.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
        throw new UnsupportedOperationException("TODO login");
    }
}
