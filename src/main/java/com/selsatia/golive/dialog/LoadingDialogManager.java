package com.selsatia.golive.dialog;

/**
 * Shows or hides the host's loading indicator.
 */
public interface LoadingDialogManager {
    void manageLoadingDialog(boolean state);
}
