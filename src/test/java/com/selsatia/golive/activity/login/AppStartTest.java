/*
 * Checks the app's start with no TestEnv setup: the Robolectric application is App and
 * App.getContext returns it, the manifest's launcher is LoginActivity, and building that activity
 * reaches RESUMED with its presenter and version-check use case set and its login_screen container
 * present.
 */
package com.selsatia.golive.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.selsatia.golive.App;
import com.selsatia.golive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appBuildsGraphAndLauncherStartsInjected() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertEquals(context, App.getContext());

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the fields checked next must be filled by the
        // time it returns.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertNotNull(activity.startPlayPresenter);
        assertNotNull(activity.checkAppVersionUseCase);
        assertNotNull(activity.findViewById(R.id.login_screen));
    }
}
