/*
 * Runs the download-to-go feature end to end under Robolectric. Each test logs in to the
 * BackendStandIn, opens screens the way their callers start them, clicks their buttons, and runs
 * the main looper until the UI, the DownloadTracker and the DbD2gHelper records reach the expected
 * state. setUp gives every test a validated Wi-Fi network and a registered H.264 decoder;
 * network() switches the connection later. A failure is made by having the backend answer a media
 * path with 503, which keeps a download from completing so it can be seen while running.
 * backend.reset() clears such failures and also the issued tokens.
 */
package com.selsatia.golive;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.util.MimeTypes;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.player.d2g.DownloadTracker;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/** Download to go from a movie's details, the downloads list and offline playback, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private BackendStandIn backend;

    /**
     * Runs before every test in this order: backend reset and cleared singletons first, then a
     * stored token, then the network, then the decoder.
     */
    @Before
    public void setUp() {
        // Also points Settings at the backend's current base URL, which changes whenever a test
        // restarts the server on a new port.
        backend = TestEnv.start();
        TestEnv.logIn();
        network(ConnectivityManager.TYPE_WIFI);
        // The device's video decoder (H.264 High up to level 5.1), which the quality's track selection asks for.
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080)).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{high})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // ExoPlayer's MediaCodecUtil keeps decoder lookups in a static cache, so the decoder added
        // above is only seen once that cache is cleared.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** A working network of the type (Wi-Fi is unmetered, mobile metered). */
    private static void network(int type) {
        // Both the legacy NetworkInfo and the validated capabilities of the active network are
        // set, so code reading either API sees a connected network of the given type.
        ConnectivityManager network = App.getContext().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
    }

    private static DownloadTracker tracker() {
        return App.getInstance().getD2gFactory().getDownloadTracker();
    }

    /** A screen started from a plain activity, as its callers start it. */
    private static SelsatiaFragmentActivity host(Consumer<Activity> start) {
        // The plain activity only provides a context to start from; the started intent is taken
        // from its shadow and used to build the real host.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        // setup() takes the host through create, start and resume, so its fragment is attached
        // before the caller looks for views.
        return Robolectric.buildActivity(SelsatiaFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static SelsatiaFragmentActivity details(String id, boolean authorised) throws InterruptedException {
        SelsatiaFragmentActivity details = host(from -> MovieItemInfoFragment.showFragment(from, id, 1.5f, authorised));
        // The content container turns visible once the details are loaded; await gives up with an
        // assertion after about 500 rounds of sleeping and idling.
        await(() -> details.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Waits for the details' download button to read the text. */
    private static void awaitButton(Activity details, int text) throws InterruptedException {
        TextView button = details.findViewById(R.id.btn_d2g_state);
        // getText() returns a CharSequence that may be styled, so the resource string is compared
        // by content rather than by equals.
        await(() -> details.getString(text).contentEquals(button.getText()));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Starts the download from the details and waits for the button's text (Pause while it runs, if its media fail). */
    private static SelsatiaFragmentActivity download(String id, int button) throws InterruptedException {
        SelsatiaFragmentActivity details = details(id, true);
        // With m01 on Wi-Fi this starts the download, which either completes (the button reads
        // Downloaded) or keeps running (Pause) while a 503 is set on its media.
        details.findViewById(R.id.btn_d2g_state).performClick();
        awaitButton(details, button);
        return details;
    }

    /** A download of m01 whose media fail, paused from its details. */
    private SelsatiaFragmentActivity paused() throws InterruptedException {
        // The medium representation's initialisation segment answers 503, so the download keeps
        // running and the button keeps reading Pause until it is clicked.
        backend.fail("media/m01/mid/init.mp4", 503, "UNAVAILABLE");
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_pause);
        details.findViewById(R.id.btn_d2g_state).performClick();
        awaitButton(details, R.string.vod_info_d2g_resume);
        return details;
    }

    /** Deletes or cancels after the confirmation; the download and its record go. */
    private static void delete(Activity details) throws InterruptedException {
        details.findViewById(R.id.btn_d2g_delete).performClick();
        // Accepting the dialog is what deletes; the caller must have clicked delete first so that
        // the latest dialog is this confirmation.
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitButton(details, R.string.vod_info_d2g_download);
        // The button can change before the tracker drops the download, so this waits for the
        // tracker separately before checking the database.
        await(() -> tracker().getDownload("m01") == null);
        assertFalse(DbD2gHelper.getInstance(details).isVodPresent("m01"));
    }

    /** Answers the confirmation dialog; returns its message. */
    private static String confirm(int button) {
        // Idling shows the dialog posted by the click; without it ShadowAlertDialog could return
        // an older dialog or none at all.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // The message is read after the click, so a caller can check which of several
        // confirmations was answered.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aDownloadStartedFromTheDetailsCompletesWithItsLicence() throws Exception {
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_downloaded);
        Download download = tracker().getDownload("m01");
        // The medium quality's representation: its initialisation and three segments.
        assertEquals(4 * 32768, download.getBytesDownloaded());
        assertEquals(Download.STATE_COMPLETED, DbD2gHelper.getInstance(details).getVodDetails("m01").getOfflineState());
        // The offline licence expires 30 days after it is issued. Some milliseconds have passed
        // since then, so integer division by one day gives 29, not 30.
        long days = (DbD2gHelper.getInstance(details).getOfflineLicense("m01").getLicenseExpiration().getTime()
                - System.currentTimeMillis()) / 86400000L;
        assertEquals(29, days);
        // The licence is requested once, during the download itself.
        assertEquals(1, backend.hits("drm/license"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_d2g_license).getVisibility());
    }

    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        SelsatiaFragmentActivity details = paused();
        // A paused download has a non-zero stop reason, ExoPlayer's STOP_REASON_NONE being 0; the
        // value the app sets for a pause is 3.
        assertEquals(3, tracker().getDownload("m01").stopReason);

        // reset() removes the 503, so after the resume click the download can finish.
        backend.reset();
        details.findViewById(R.id.btn_d2g_state).performClick();
        awaitButton(details, R.string.vod_info_d2g_downloaded);
    }

    @Test
    public void leavingTheDetailsOfARunningDownloadStopsTheirProgressUpdates() throws Exception {
        // The 503 keeps the download running, so the details keep scheduling progress updates for
        // as long as they are shown.
        backend.fail("media/m01/mid/init.mp4", 503, "UNAVAILABLE");
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_pause);
        // Wi-Fi is lost and found again: the download waits on the mobile network, then runs again.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network(type);
            // The broadcast lets the app's receivers see the changed network. On mobile, the
            // Wi-Fi-only requirement stops the download (the button reads Resume); back on Wi-Fi
            // it runs again (Pause).
            details.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            awaitButton(details, type == ConnectivityManager.TYPE_WIFI ? R.string.vod_info_d2g_pause : R.string.vod_info_d2g_resume);
        }
        FragmentManager fragments = details.getSupportFragmentManager();
        // Removing the fragment from the content view is what must cancel its repeated updates.
        fragments.beginTransaction().remove(fragments.findFragmentById(android.R.id.content)).commitNow();
        // Five seconds of idling lets any update that was already posted run out. Duration.ZERO
        // from getNextScheduledTaskTime then means nothing is left scheduled on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aPausedDownloadResumedOnAMobileNetworkAfterTheWarningKeepsItsLicence() throws Exception {
        SelsatiaFragmentActivity details = paused();

        // reset() also drops every issued token, so the user logs in again before any api call.
        backend.reset();
        TestEnv.logIn();
        Settings.getInstance(details).setD2gWifiOnly(false);
        // The app is told of the changed Wi-Fi-only setting through this broadcast; changing
        // Settings alone would not notify it.
        details.sendBroadcast(new Intent("selsatia.wifi.SETTINGS_CHANGED"));
        network(ConnectivityManager.TYPE_MOBILE);
        details.findViewById(R.id.btn_d2g_state).performClick();
        // With Wi-Fi-only off on a mobile network, resuming first asks for confirmation; the
        // positive button lets the download go on.
        assertEquals(details.getString(R.string.vod_info_d2g_warning_for_cellular_network), confirm(DialogInterface.BUTTON_POSITIVE));
        awaitButton(details, R.string.vod_info_d2g_downloaded);
        // The count restarted at reset, so 0 means the resumed download used the licence fetched
        // before the pause.
        assertEquals(0, backend.hits("drm/license"));
    }

    @Test
    public void aRunningDownloadIsCancelledAfterTheConfirmation() throws Exception {
        backend.fail("media/m01/mid/init.mp4", 503, "UNAVAILABLE");
        // The 503 keeps the download running, so delete here cancels a download in progress rather
        // than removing a finished one.
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_pause);
        delete(details);
    }

    @Test
    public void aCompletedDownloadIsDeletedOnlyAfterTheConfirmation() throws Exception {
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_downloaded);
        details.findViewById(R.id.btn_d2g_delete).performClick();
        // The negative button leaves both the download and its record in place.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(DbD2gHelper.getInstance(details).isVodPresent("m01"));

        delete(details);
        // Deleting also removes the stored offline licence.
        assertNull(DbD2gHelper.getInstance(details).getOfflineLicense("m01"));
    }

    @Test
    public void theLoginScreensDownloadsListShowsTheDownloadsAndPlaysACompleteOne() throws Exception {
        download("m01", R.string.vod_info_d2g_downloaded);
        // m02 is kept running by the 503, so the list holds one finished and one running download.
        backend.fail("media/m02/mid/init.mp4", 503, "UNAVAILABLE");
        download("m02", R.string.vod_info_d2g_pause);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_downloads).performClick();
        SelsatiaFragmentActivity downloads = Robolectric.buildActivity(SelsatiaFragmentActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ViewGroup list = downloads.findViewById(R.id.layout_downloads);
        // The list shows one row per download, m01 first.
        assertEquals(2, list.getChildCount());
        assertEquals("Desert Run", text(list.getChildAt(0), R.id.tv_title));
        assertEquals(downloads.getString(R.string.vod_info_d2g_downloaded), text(list.getChildAt(0), R.id.tv_state));
        assertEquals(downloads.getString(R.string.downloads_downloading), text(list.getChildAt(1), R.id.tv_state));

        list.getChildAt(0).performClick();
        Intent played = shadowOf(downloads).getNextStartedActivity();
        assertEquals(VodCatchupPlayerActivity.class.getName(), played.getComponent().getClassName());
        // The row starts the player with the movie marked offline, so it plays from the download.
        EventItem movie = played.getParcelableExtra(VodCatchupPlayerActivity.EXTRA_EVENT_ITEM);
        assertEquals("m01", movie.getId());
        assertTrue(movie.isOffline());
    }

    @Test
    public void anExpiredLicenceOffersRenewalToAUserAndDeletionOffline() throws Exception {
        download("m01", R.string.vod_info_d2g_downloaded);
        DbD2gHelper db = DbD2gHelper.getInstance(App.getContext());
        // An expiry of 1000 ms after the epoch is long past, so the licence counts as expired; the
        // key set id is empty.
        db.putOfflineLicense(new OfflineLicense("m01", new byte[0], new Date(1000)));
        SelsatiaFragmentActivity details = details("m01", true);
        // As an authorised user, playing offers to renew the licence instead of starting the
        // player.
        details.findViewById(R.id.btn_play).performClick();
        assertEquals(details.getString(R.string.vod_info_d2g_license_expired_user_auth_message), confirm(DialogInterface.BUTTON_POSITIVE));
        await(() -> db.getOfflineLicense("m01").getLicenseExpiration().getTime() > System.currentTimeMillis());
        // Two licence requests: one for the download and one for the renewal.
        assertEquals(2, backend.hits("drm/license"));
        // After renewal no player activity is started by this click.
        assertNull(shadowOf(details).getNextStartedActivity());

        db.putOfflineLicense(new OfflineLicense("m01", new byte[0], new Date(1000)));
        // Opened without authorisation, the expired licence can only lead to deletion; accepting
        // removes the download and finishes the details screen.
        SelsatiaFragmentActivity offline = details("m01", false);
        offline.findViewById(R.id.btn_play).performClick();
        assertEquals(details.getString(R.string.vod_info_d2g_license_expired_message), confirm(DialogInterface.BUTTON_POSITIVE));
        await(() -> tracker().getDownload("m01") == null);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void theQualitySettingPicksTheLowestOrTheHighestBitrate() throws Exception {
        String[][] cases = {{"m01", "LOW"}, {"m02", "HIGH"}};
        for (String[] c : cases) {
            // The details screen is opened for each movie before the tracker is used directly.
            details(c[0], true);
            Settings.getInstance(App.getContext()).saveD2gQuality(c[1]);
            VodItemInfo movie = new VodItemInfo();
            movie.setId(c[0]);
            // Passing Assert::fail makes the test fail if the tracker ever calls that callback.
            tracker().startDownload(movie, Assert::fail);
            await(() -> tracker().getDownload(c[0]) != null);
        }
        // A StreamKey holds period, group and stream index. The manifest lists low, mid and high
        // in bitrate order, so LOW picks stream 0 (500000) and HIGH picks stream 2 (4000000).
        assertEquals(List.of(new StreamKey(0, 0, 0)), tracker().getDownload("m01").request.streamKeys);
        assertEquals(List.of(new StreamKey(0, 0, 2)), tracker().getDownload("m02").request.streamKeys);
    }

    @Test
    public void onAMobileNetworkADownloadWaitsUntilWifiOnlyIsTurnedOff() throws Exception {
        details("m01", true);
        network(ConnectivityManager.TYPE_MOBILE);
        VodItemInfo movie = new VodItemInfo();
        movie.setId("m01");
        tracker().startDownload(movie, Assert::fail);
        // The download does not start on the metered network while Wi-Fi-only is on; the download
        // manager reports that it is waiting for its requirements.
        await(() -> App.getInstance().getD2gFactory().getDownloadManager().isWaitingForRequirements());

        SelsatiaFragmentActivity settings = host(from -> SelsatiaFragmentActivity.startActivityWithFragment(from,
                D2gSettingsFragment.class.getName(), null));
        // Turning the switch off lifts the Wi-Fi-only requirement, and the waiting download runs
        // to completion on the mobile network.
        settings.findViewById(R.id.d2g_wifi_only_switch).performClick();
        await(() -> tracker().getDownload("m01").state == Download.STATE_COMPLETED);
    }

    @Test
    public void aCompletedMoviePlaysFromTheDownloadCacheWithTheServerStopped() throws Exception {
        SelsatiaFragmentActivity details = download("m01", R.string.vod_info_d2g_downloaded);
        details.findViewById(R.id.btn_play).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The server is stopped after the intent is taken, so anything the player loads must come
        // from the download cache.
        backend.stop();
        try {
            ExoPlayer player = Robolectric.buildActivity(VodCatchupPlayerActivity.class, intent).setup().get().player;
            MediaItem.LocalConfiguration played = player.getCurrentMediaItem().localConfiguration;
            // The player keeps the manifest's network address; the cache is looked up by that
            // address, which is why playback works with the server down.
            assertEquals(backend.getBaseUrl() + "media/m01.mpd", played.uri.toString());
            // Playback uses the stored offline licence's key set id instead of requesting a new
            // licence.
            assertArrayEquals(DbD2gHelper.getInstance(details).getOfflineLicense("m01").getOfflineKeySetId(), played.drmConfiguration.getKeySetId());
            // The random bytes of the initialisation segment end inside an atom, not on the network: they came from the cache.
            for (int i = 0; i < 100 && player.getPlayerError() == null; i++) {
                Thread.sleep(10);
                // Sleeping lets background loading threads progress, and idling delivers their
                // results to the player on the main looper; the loop stops at the first error or
                // after 100 rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(PlaybackException.ERROR_CODE_IO_UNSPECIFIED, player.getPlayerError().errorCode);
        } finally {
            // Port 0 picks a free port and changes the base URL; TestEnv.start points Settings at
            // the new URL for the next test.
            backend.start(0);
        }
    }
}
