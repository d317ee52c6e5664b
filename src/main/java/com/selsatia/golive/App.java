/*
 * Application object that publishes itself and its application context through static getters. Its
 * onCreate prepares locale handling and MultiDex unless running under JUnit, initializes Firebase
 * and installs a process-wide RxJava error handler. Static helpers report Play Services
 * availability and build a multi-line diagnostic text from resources, Settings and FeatureConfig.
 * The Dagger injector comes from the generated component factory, and a D2gFactory is created on
 * first request.
 */
package com.selsatia.golive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.di.component.DaggerAppComponent;
import com.selsatia.golive.player.d2g.D2gFactory;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.language.LocaleManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Objects;

public class App extends DaggerApplication {
    private static final String TAG = App.class.getCanonicalName();

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    @Nullable
    private static App application;
    private static Context context;

    /**
     * Stays null under a JUnit run, which is why getLocaleManager falls back to building a new one
     * per call.
     */
    private static LocaleManager localeManager;

    @Nullable
    private D2gFactory d2gFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and context are stored first, so that static getters such as getContext
        // already work during the later steps of onCreate.
        application = this;
        setContext(getApplicationContext());

        // Neither step happens under a JUnit run.
        if (!isJUnitTest()) {
            localeManager = new LocaleManager(this);
            MultiDex.install(this);
        }

        FirebaseApp.initializeApp(this);

        initRxJavaErrorHandler();
    }

    public static App getInstance() {
        return application;
    }

    public static void setContext(final Context context) {
        App.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Under a JUnit run onCreate makes none, so each call makes one on the current context.
     */
    public static LocaleManager getLocaleManager() {
        return localeManager != null ? localeManager : new LocaleManager(context);
    }

    public static boolean isJUnitTest() {
        // Walks every frame of the current thread's stack; a frame from any class in the org.junit
        // package means the code is running inside a JUnit test.
        StackTraceElement[] list = Thread.currentThread().getStackTrace();

        for (StackTraceElement element : list) {
            if (element.getClassName().startsWith("org.junit.")) {
                return true;
            }
        }

        return false;
    }

    public static boolean checkPlayServices(@NonNull Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);

        // Any result other than SUCCESS, such as a missing or outdated Play Services install, is
        // logged with its code and reported as false.
        if (result != ConnectionResult.SUCCESS) {
            Log.i(TAG, "ConnectionResult is not success; GoogleApiAvailability.isGooglePlayServicesAvailable(..) = " + result);
            return false;
        }

        return true;
    }

    @NonNull
    public D2gFactory getD2gFactory() {
        // Built on the first call with the application context and returned as the same instance
        // on later calls.
        if (d2gFactory == null) {
            d2gFactory = new D2gFactory(getApplicationContext());
        }
        return d2gFactory;
    }

    @Nullable
    public static String getBuildInfoText() {
        // The context is null until setContext runs in onCreate, and the text needs resources and
        // Settings.
        if (context == null) {
            return null;
        }
        // Only the build, player-version and commit strings, the backend URL, the tracking id and
        // the feature flags are read at run time; every other part is fixed text.
        return "Version: 4.60.6773" + "\nBuild: " + context.getResources().getString(R.string.selsatia_build_info) +
                "\nServer: " + Settings.getInstance(context).getBackendBaseUrl() +
                "\nTrust all https certificates: false" + "\nExoPlayer: " + context.getResources().getString(R.string.exo_player_version) +
                "\nCommit branch: " + context.getResources().getString(R.string.commit_branch) +
                "\nCommit hash: " + context.getResources().getString(R.string.commit_hash) +
                "\n-----FeatureConfig info: " +
                "\n  Google Analytics tracking id: " + getContext().getString(R.string.ga_trackingId) +
                "\nFeature GCM Push notifications enabled: " + FeatureConfig.isFeatureGcmEnabled() +
                "\nFeature Live enabled: " + FeatureConfig.isFeatureLiveEnabled() +
                "\nFeature Cast enabled: " + FeatureConfig.isFeatureCastEnabled() +
                "\n  Cast receiver Id: CAST_RECEIVER_ID" +
                "\nFeature VideoQuality enabled: " + FeatureConfig.isFeatureVideoQualityEnabled() +
                "\n-----BuildConfig info: " +
                "\nBuildConfig.DEBUG: false" +
                "\nBuildConfig.APPLICATION_ID: com.selsatia.golive.pocpublic" +
                "\nBuildConfig.BUILD_TYPE: release" +
                "\nBuildConfig.FLAVOR: golivepoc" +
                "\nBuildConfig.VERSION_NAME." +
                "VERSION_CODE: 4.60.6773.6773";
    }

    private void initRxJavaErrorHandler() {
        // Replaces RxJava's global handler for errors with no subscriber left to receive them. An
        // UndeliverableException is unwrapped to its cause first. IOException and
        // InterruptedException are dropped. NullPointerException, IllegalArgumentException and
        // IllegalStateException are passed to the current thread's uncaught-exception handler.
        // Every other type falls through every check and is ignored.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            if ((e instanceof IOException)) {
                return;
            }
            if (e instanceof InterruptedException) {
                return;
            }
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // requireNonNull throws if the thread has no uncaught-exception handler set.
                Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), e);
            }
        });
    }

    private void maybeInitStrictMode() {
    }

    @NonNull
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The Dagger component is created with this application, and DaggerApplication uses the
        // returned injector to inject activities and fragments.
        return DaggerAppComponent.factory().create(this);
    }
}
