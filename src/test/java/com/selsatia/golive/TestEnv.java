package com.selsatia.golive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.cast.CastManager;
import com.selsatia.golive.data.Cache;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.RefreshTokenManager;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.model.BasToken;
import com.selsatia.golive.player.PlayerLifecycleListener;
import com.selsatia.golive.utils.FontsManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared test setup: call start() first in a test. It starts the backend stand-in once per JVM (on a
 * free port) and resets its data, drops the app singletons kept from an earlier test's Application
 * and points Settings' backend URL at the stand-in. logIn() stores a valid token of USER.
 */
public final class TestEnv {
    public static final String USER = "anna";
    public static final String PASSWORD = "anna1234";
    private static final Class<?>[] SINGLETONS = {SecureStorage.class, Settings.class, Cache.class, DataManager.class,
            RefreshTokenManager.class, DbEpgHelper.class, DbVodHelper.class, DbD2gHelper.class,
            PlayerLifecycleListener.class, CastManager.class, FontsManager.class};
    private static BackendStandIn backend;

    private TestEnv() {
    }

    public static synchronized BackendStandIn start() {
        try {
            if (backend == null) backend = new BackendStandIn().start(0);
            backend.reset();
            for (Class<?> c : SINGLETONS) {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Settings.getInstance(context()).setBackendBaseUrl(backend.getBaseUrl());
        return backend;
    }

    public static void logIn() {
        BasToken token = new Gson().fromJson(backend.issueToken(USER), BasToken.class);
        SecureStorage.getInstance(context()).save(token);
    }

    /** Runs the main looper until the condition holds; Rx io threads post their results to it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
