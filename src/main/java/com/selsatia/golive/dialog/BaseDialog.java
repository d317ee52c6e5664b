package com.selsatia.golive.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Common parent of the app's dialogs.
 */
public class BaseDialog extends DialogFragment {
}
