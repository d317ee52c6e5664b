package com.selsatia.golive.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.model.Error;

/**
 * Shows errors on the activity it was made for; after clearContext errors are dropped.
 */
public class BasErrorHandler {

    private Activity activity;

    public BasErrorHandler(Activity activity) {
        this.activity = activity;
    }

    public void clearContext() {
        activity = null;
    }

    public void sendErrorMessage(Error.Codes error) {
        if (activity != null) {
            ErrorDialog.newInstance(error).showIfNeeded(((FragmentActivity) activity).getSupportFragmentManager(), ErrorDialog.TAG);
        }
    }
}
