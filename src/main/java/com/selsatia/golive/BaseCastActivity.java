/*
 * Activity base that hooks cast support into the lifecycle. onCreate gets the shared CastContext
 * and a session listener only when the cast feature is on and Play Services pass. onStart hands
 * them, plus a device-limit listener, to CastManager, and onStop removes the session listener. The
 * isGoogleServicesOk flag gates both later steps, so a failed setup leaves the activity running
 * without cast.
 */
package com.selsatia.golive;

import android.os.Bundle;

import com.selsatia.golive.cast.CastManager;
import com.selsatia.golive.cast.CastPlayerWrap;
import com.selsatia.golive.cast.CastSessionManagerListener;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.PlayServicesUtil;
import com.google.android.gms.cast.framework.CastContext;

public abstract class BaseCastActivity extends OrientationBlockActivity {
    private static final String TAG = "BaseCastActivity";

    private CastContext mCastContext;
    private CastSessionManagerListener mCastSessionManagerListener;
    private boolean isGoogleServicesOk;

    /**
     * CastManager calls this with an error code when the device limit is hit, and it shows an
     * ErrorDialog for that code.
     */
    private final CastPlayerWrap.CastDeviceLimitListener deviceLimitListener = this::showErrorDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isGoogleServicesOk = false;
        // The assignment sits inside the condition, so the Play Services check runs only when the
        // cast feature is enabled. Otherwise the flag stays false.
        if (FeatureConfig.isFeatureCastEnabled() && (isGoogleServicesOk = PlayServicesUtil.checkGooglePlayServices(this))) {
            try {
                mCastContext = CastContext.getSharedInstance(getApplicationContext());
                mCastSessionManagerListener = new CastSessionManagerListener(this);

            } catch (Exception ex) {
                Log.e(TAG, "Problem with Google service", ex);
                // Clearing the flag on failure keeps onStart and onStop from passing a null
                // CastContext or listener to CastManager.
                isGoogleServicesOk = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (FeatureConfig.isFeatureCastEnabled() && isGoogleServicesOk) {
            CastManager.getInstance(getApplicationContext()).setCastListeners(mCastContext, mCastSessionManagerListener, deviceLimitListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (FeatureConfig.isFeatureCastEnabled() && isGoogleServicesOk) {
            CastManager.getInstance(getApplicationContext()).removeCastListeners(mCastSessionManagerListener);
        }
    }

    public void onCastSessionResumed() {
    }

    private void showErrorDialog(com.selsatia.golive.model.Error.Codes errorCode) {
        ErrorDialog.newInstance(errorCode).showIfNeeded(getSupportFragmentManager(), ErrorDialog.TAG);
    }
}
