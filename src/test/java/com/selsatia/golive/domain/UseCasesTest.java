/*
 * Builds a fresh Dagger component for each test against a newly started backend and takes use
 * cases out of it by their generated method names. The tests cover OTP and credential login,
 * feature flags, caching of search, VOD category pages and movie details, and the order of the two
 * channel lists. Backend hit counts show which calls reached the server. Only tests that call
 * TestEnv.logIn begin with a session, and the channel-order test uses a proxy repository instead
 * of the backend.
 */
package com.selsatia.golive.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selsatia.golive.App;
import com.selsatia.golive.TestEnv;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.di.component.DaggerAppComponent;
import com.selsatia.golive.domain.repository.EpgRepository;
import com.selsatia.golive.domain.service.impl.DownloadChannelsServiceImpl;
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase;
import com.selsatia.golive.domain.usecase.GetMovieDetailsUseCase;
import com.selsatia.golive.domain.usecase.OtpUseCase;
import com.selsatia.golive.domain.usecase.ServerSearchRequestUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginCredential;
import com.selsatia.golive.domain.usecase.impl.LoginOtp;
import com.selsatia.golive.fragment.search.SearchListType;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.Search;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.SingleSubject;

/** Rules and error paths of the use cases and repositories, taken from the app's Dagger graph. */
@RunWith(RobolectricTestRunner.class)
public class UseCasesTest {
    private BackendStandIn backend;
    private DaggerAppComponent graph;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = TestEnv.start();
        // The Robolectric application is cast to App to build the graph. A new graph per test
        // means use-case instances are never shared between tests.
        graph = (DaggerAppComponent) DaggerAppComponent.factory().create((App) context);
    }

    /**
     * Looks up a declared no-argument method of DaggerAppComponent by name and calls it through
     * reflection. setAccessible allows private provider methods to be used. A wrong name throws
     * NoSuchMethodException, and the unchecked cast relies on the caller's T matching the return
     * type.
     */
    @SuppressWarnings("unchecked")
    private <T> T get(String method) throws Exception {
        Method m = DaggerAppComponent.class.getDeclaredMethod(method);
        m.setAccessible(true);
        return (T) m.invoke(graph);
    }

    /**
     * Any error that is not a LoadDataException throws ClassCastException here.
     */
    private static Error.Codes code(Throwable e) {
        return ((LoadDataException) e).getError();
    }

    @Test
    public void wrongSmsCodeShowsServerMessageAndTheTransactionStaysUsable() throws Exception {
        OtpUseCase<LoginOtp> otp = get("otpUseCaseImpl");
        String base = backend.getBaseUrl();
        // A null from blockingGet means the call completed without an error.
        assertNull(otp.requestOtpCode(base + "login/otp/generate", "4790000001").blockingGet());
        // A wrong code yields SERVER_LOGIN_ERROR carrying the server's message text, and no token
        // is stored.
        Throwable e = otp.performLogin(new LoginOtp(base + "login/otp/validate", "4790000001", "000000")).blockingGet();
        assertEquals(Error.Codes.SERVER_LOGIN_ERROR, code(e));
        assertEquals("Wrong code", e.getMessage());
        assertNull(SecureStorage.getInstance(context).loadBasToken());
        // The same number then logs in with the right code, so the earlier failure did not use up
        // the requested code.
        assertNull(otp.performLogin(new LoginOtp(base + "login/otp/validate", "4790000001", "123456")).blockingGet());
    }

    @Test
    public void loginSavesFeaturesBeforeChannelsAreDecided() throws Exception {
        // Live and VOD are switched off in the backend's feature data before login, while d2g is
        // left untouched.
        JsonObject features = backend.data().getAsJsonObject("features");
        features.getAsJsonObject("live").addProperty("enabled", false);
        features.getAsJsonObject("vod").addProperty("enabled", false);
        BaseAuthorizationUseCase<LoginCredential> login = get("credentialUseCaseImpl");
        // Login must store the features before it decides whether to load channels. With live off,
        // the flags read false and the channels path gets zero hits.
        assertNull(login.performLogin(new LoginCredential(TestEnv.USER, TestEnv.PASSWORD)).blockingGet());
        assertFalse(FeatureConfig.isFeatureLiveEnabled());
        assertFalse(FeatureConfig.isFeatureVodEnabled());
        assertTrue(FeatureConfig.isFeatureD2gEnabled());
        assertEquals(0, backend.hits("api/devices/channels"));
    }

    @Test
    public void searchPagesComeFromTheCacheUntilTheQueryChanges() throws Exception {
        TestEnv.logIn();
        ServerSearchRequestUseCase search = get("serverSearchRequestUseCaseImpl");
        // The same query and page asked twice costs one request.
        search.searchRequest(new Search("the", 0, 10, SearchListType.ALL, false)).blockingGet();
        search.searchRequest(new Search("the", 0, 10, SearchListType.ALL, false)).blockingGet();
        assertEquals(1, backend.hits("api/search"));
        // Changing to "news" and then going back to "the" sends two more requests, for three in
        // total. Only the latest query's pages are reused.
        search.searchRequest(new Search("news", 0, 10, SearchListType.ALL, false)).blockingGet();
        search.searchRequest(new Search("the", 0, 10, SearchListType.ALL, false)).blockingGet();
        assertEquals(3, backend.hits("api/search"));
    }

    @Test
    public void moviePagesAreStoredAndACleanLoadDropsOldRows() throws Exception {
        TestEnv.logIn();
        DownloadVodCategoriesUseCase categories = get("namedDownloadVodCategoriesUseCase");
        // The hits trace as follows. A clean load of page 0 makes hit 1. Page 1 makes hit 2. Page
        // 0 without clean is read from storage, so there is still no third hit. A clean load of
        // page 0 then makes hit 3 and removes the rows stored for page 1, so the read with 2 and 2
        // comes back empty.
        assertEquals(2, categories.downloadCategories(0, 2, true, false).blockingGet().size());
        assertEquals(2, categories.downloadCategories(1, 2, false, false).blockingGet().size());
        categories.downloadCategories(0, 2, false, false).blockingGet();
        assertEquals(2, backend.hits("api/vod/categories"));
        categories.downloadCategories(0, 2, true, false).blockingGet();
        assertEquals(3, backend.hits("api/vod/categories"));
        assertTrue(DbVodHelper.getInstance(context).getVodAndCategories(2, 2).isEmpty());
    }

    @Test
    public void movieDetailsAreReadFromTheCacheWhenSubscribedAgain() throws Exception {
        TestEnv.logIn();
        GetMovieDetailsUseCase details = get("getMovieDetailsUseCaseImpl");
        // The Single is subscribed twice, which runs its chain twice, yet only one request reaches
        // the movie path. The second run is answered from the cache.
        Single<VodDetailsResponse> movie = details.loadMovieDetails("m01");
        movie.blockingGet();
        movie.blockingGet();
        assertEquals(1, backend.hits("api/vod/m01"));
    }

    @Test
    public void entitledChannelsComeFirstWhenTheNonEntitledArriveFirst() {
        // A dynamic proxy answers getChannels with the entitled subject and every other method
        // with the nonEntitled one, so the test decides when each list arrives.
        SingleSubject<List<Channel>> entitled = SingleSubject.create(), nonEntitled = SingleSubject.create();
        EpgRepository epg = (EpgRepository) Proxy.newProxyInstance(EpgRepository.class.getClassLoader(), new Class<?>[]{EpgRepository.class},
                (proxy, method, args) -> method.getName().equals("getChannels") ? entitled : nonEntitled);
        TestObserver<List<List<Channel>>> lists = new DownloadChannelsServiceImpl(epg).downloadChannelsAndNonEntitledChannels().test();
        List<Channel> paid = Collections.singletonList(new Channel()), free = Collections.singletonList(new Channel());
        // The non-entitled list is emitted first, but the single emitted value must still hold the
        // entitled list at index 0. The == checks prove the same list objects are passed through.
        nonEntitled.onSuccess(free);
        entitled.onSuccess(paid);
        lists.assertValue(both -> both.get(0) == paid && both.get(1) == free);
    }
}
