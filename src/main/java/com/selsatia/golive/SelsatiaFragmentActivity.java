/*
 * Opens any fragment full-screen. startActivityWithFragment puts the fragment's class name and
 * arguments into the intent and starts this activity for result, and onCreate builds the fragment
 * from them. An auth error returns RESULT_UNAUTHORIZED to the caller.
 */
package com.selsatia.golive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Hosts one fragment, named by class in the starting intent, with its arguments.
 */
public class SelsatiaFragmentActivity extends BaseContentActivity {
    private static final String EXTRA_FRAGMENT_NAME = "extra_fragment_name";
    private static final String EXTRA_FRAGMENT_ARGS = "extra_fragment_args";

    public static void startActivityWithFragment(Activity activity, String fragmentClassName, Bundle args) {
        // A null caller starts nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SelsatiaFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClassName);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        activity.startActivityForResult(intent, REQUEST_CODE_DEFAULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after a recreate, the fragment manager restores the
        // fragment together with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT_NAME));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
            // The fragment goes straight into android.R.id.content, with no layout of this
            // activity's own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void changeScreenOrientation(ScreenOrientation orientation) {
        // The orientation listener is never registered here: the hosted screens follow the device.
    }

    @Override
    public void onAuthError() {
        // The starting activity handles it in onActivityResult.
        setResult(RESULT_UNAUTHORIZED);
        finish();
    }
}
