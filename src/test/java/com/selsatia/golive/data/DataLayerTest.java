/*
 * Checks the data layer against the backend that TestEnv starts and logs into before each test. It
 * covers DataManager's channel list and its cache, the EPG grid from DataService and its error
 * mapping, and the Retrofit-2 token refresh as seen through ThumbRepositoryImpl. Each test
 * switches server failures on with backend.fail and counts requests per path with backend.hits.
 * Those counts show how many calls actually reached the server and which ones were retried.
 */
package com.selsatia.golive.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.selsatia.golive.TestEnv;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.model.EpgRequest;
import com.selsatia.golive.data.model.EpgResponse;
import com.selsatia.golive.data.remote.MainApi;
import com.selsatia.golive.data.remote.ServiceBuilder;
import com.selsatia.golive.data.repository.ThumbRepositoryImpl;
import com.selsatia.golive.data.service.DataService;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.LiveMode;
import com.selsatia.golive.model.StartoverBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** DataManager, DataService and the token refresh of the Retrofit-2 calls, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * These paths are passed to hits and fail: the token refresh endpoint and the c01 preview that
     * previewError and the refresh tests request.
     */
    private static final String REFRESH = "oauth/token", PREVIEW = "api/thumbs/c01/preview";
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The backend is started before logging in, so every test begins with a stored token that
        // it can expire or read.
        backend = TestEnv.start();
        TestEnv.logIn();
    }

    /**
     * The helper drops the preview value and keeps only the terminal event. blockingGet on the
     * Completable then returns the error, or null on success. The cast expects a
     * LoadDataException, so a preview that unexpectedly succeeds makes the test throw instead of
     * returning a code.
     */
    private Error.Codes previewError() {
        return ((LoadDataException) new ThumbRepositoryImpl(ServiceBuilder.buildService(MainApi.class))
                .getPreview("c01").ignoreElement().blockingGet()).getError();
    }

    @Test
    public void channelsAreFixedEntitledAndCachedUntilForced() throws Exception {
        DataManager manager = DataManager.getInstance(context);
        Map<String, Channel> channels = new HashMap<>();
        // Every returned channel must be entitled and none may be in CATCHUP_VOD mode. Keying by
        // id lets the asserts below pick out single channels.
        for (Channel c : manager.getChannels(false)) {
            channels.put(c.getId(), c);
            assertTrue(c.getEntitled());
            assertNotEquals(LiveMode.CATCHUP_VOD, c.getLiveMode());
        }
        // There must be ten distinct ids, because a repeated id would leave the map with fewer
        // than ten entries.
        assertEquals(10, channels.size());
        assertEquals(LiveMode.STARTOVER, channels.get("c03").getLiveMode());
        assertEquals(StartoverBehavior.INCREASING, channels.get("c03").getStartoverBehavior());
        assertEquals(StartoverBehavior.CONSTANT, channels.get("c08").getStartoverBehavior());
        assertEquals(StartoverBehavior.INCREASING, channels.get("c05").getStartoverBehavior()); // "ROLLING"

        // With the access token expired, a non-forced call still returns ten channels and the
        // channels path stays at one hit. So the list is served from the cache without sending a
        // request.
        backend.expireAccessTokens();
        assertEquals(10, manager.getChannels(false).size());
        assertEquals(1, backend.hits("api/devices/channels"));
        // A forced load must go to the server. With the expired token, that call is expected to
        // end in NOT_AUTHENTICATED rather than return channels.
        try {
            manager.getChannels(true);
            fail();
        } catch (LoadDataException e) {
            assertEquals(Error.Codes.NOT_AUTHENTICATED, e.getError());
        }
    }

    @Test
    public void epgGridCarriesDatesAndCatchUpWindow() throws Exception {
        // The request window runs one hour (3600000 ms) either side of now.
        long now = System.currentTimeMillis();
        EpgResponse epg = new DataService(context).getEpg(
                new EpgRequest(Arrays.asList("c01", "c03"), new Date(now - 3600000), new Date(now + 3600000)));
        assertEquals(30, epg.getEpgGridCacheTimeMins());
        // Index 1 is the second requested channel, c03, and this takes its first program.
        EpgResponse.EpgResponseProgram program = epg.getChannels().get(1).getPrograms().get(0);
        assertTrue(program.getStart().getTime() < now + 3600000);
        // 1440 * 60000L ms is 24 hours, so the program's expiration must fall at least a day after
        // its start. That gap is the catch-up window the test name refers to.
        assertTrue(program.getExpiration().getTime() - program.getStart().getTime() >= 1440 * 60000L);
        // Here the grid answers 503 with a SYSTEM_ERROR body. The request with null dates must
        // still reach the backend, since the expected code is the one the backend sends.
        backend.fail("api/epg/grid", 503, "SYSTEM_ERROR");
        try {
            new DataService(context).getEpg(new EpgRequest(Arrays.asList("c01"), null, null));
            fail();
        } catch (LoadDataException e) {
            assertEquals(Error.Codes.SYSTEM_ERROR, e.getError());
        }
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRetried() {
        // The token saved by logIn is kept so that, after the refresh, the test can prove a
        // different token was stored.
        String oldToken = SecureStorage.getInstance(context).loadBasToken().token;
        backend.expireAccessTokens();
        String url = new ThumbRepositoryImpl(ServiceBuilder.buildService(MainApi.class)).getPreview("c01").blockingGet();
        assertTrue(url.endsWith("preview-c01.png"));
        // One refresh and two preview hits trace the flow. The first preview is rejected, the
        // refresh succeeds, and the same preview is sent once more with the new token.
        assertEquals(1, backend.hits(REFRESH));
        assertEquals(2, backend.hits(PREVIEW));
        assertNotEquals(oldToken, SecureStorage.getInstance(context).loadBasToken().token);
    }

    @Test
    public void secondUnauthorizedAfterRefreshSurfacesAsNotAuthenticated() {
        // The preview now always answers 401, so the retry after the refresh fails too. One
        // refresh and two preview hits show the client gives up instead of refreshing again.
        backend.fail(PREVIEW, 401, "NOT_AUTHENTICATED");
        assertEquals(Error.Codes.NOT_AUTHENTICATED, previewError());
        assertEquals(1, backend.hits(REFRESH));
        assertEquals(2, backend.hits(PREVIEW));
    }

    @Test
    public void failedRefreshSurfacesAsLoadDataException() {
        backend.expireAccessTokens();
        // When the refresh itself is rejected, the preview is sent only once and never retried,
        // and the refresh's error is what surfaces.
        backend.fail(REFRESH, 401, "NOT_AUTHENTICATED");
        assertEquals(Error.Codes.NOT_AUTHENTICATED, previewError());
        assertEquals(1, backend.hits(PREVIEW));
    }
}
