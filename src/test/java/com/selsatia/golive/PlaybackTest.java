package com.selsatia.golive;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.firebase.messaging.RemoteMessage;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.fcm.GoLiveFcmListenerService;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Players, start-play links and push messages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestEnv.start();
        TestEnv.logIn();
    }

    /** What the player handed to ExoPlayer once the playback info arrived. */
    private MediaItem.LocalConfiguration play(Class<? extends BasePlayerActivity> type, Intent intent) throws InterruptedException {
        BasePlayerActivity player = Robolectric.buildActivity(type, intent).setup().get();
        await(() -> player.player.getCurrentMediaItem() != null);
        return player.player.getCurrentMediaItem().localConfiguration;
    }

    /** What NotificationProgressBarActivity starts for a start-play link (players go over the guide). */
    private Intent open(String link) throws InterruptedException {
        NotificationProgressBarActivity activity = Robolectric.buildActivity(NotificationProgressBarActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLiveChannelPlaysItsStreamWithItsLicenceAndKeepsTheCdnAlive() throws Exception {
        MediaItem.LocalConfiguration played = play(VideoPlayerActivity.class, VideoPlayerActivity.newIntent(app, "c01", false));
        assertEquals(backend.getBaseUrl() + "media/c01", played.uri.toString());
        assertEquals(backend.getBaseUrl() + "drm/license?contentId=c01", played.drmConfiguration.licenseUri.toString());
        assertEquals(1, backend.hits("api/devices/playbackinfo"));
        await(() -> backend.hits("media/c01/keepalive") == 1);
    }

    @Test
    public void aCatchupProgrammeAndAMoviePlayTheirOwnContent() throws Exception {
        Intent catchup = open("golive://play?channelId=c02&programId=c02-p1");
        assertEquals(backend.getBaseUrl() + "media/c02-p1", play(VodCatchupPlayerActivity.class, catchup).uri.toString());
        VodItemInfo movie = new VodItemInfo();
        movie.setId("m01");
        Intent vod = VodCatchupPlayerActivity.newIntent(app, EventItem.getMovieFromVod(movie, false), true, true);
        assertEquals(backend.getBaseUrl() + "media/m01", play(VodCatchupPlayerActivity.class, vod).uri.toString());
    }

    @Test
    public void startPlayLinksOpenLiveCatchupOrTheGuidesTimer() throws Exception {
        assertEquals("c01", open("golive://play?channelId=c01").getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
        Intent catchup = open("golive://play?channelId=c02&programId=c02-p1");
        assertEquals("c02-p1", ((EventItem) catchup.getParcelableExtra(VodCatchupPlayerActivity.EXTRA_EVENT_ITEM)).getId());
        Intent timer = open("golive://play?channelId=c01&programId=c01-p4");
        assertEquals("c01-p4", ((EpgItemProgram) timer.getSerializableExtra(GuideActivity.EXTRA_PROGRAM)).getId());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() {
        GoLiveFcmListenerService service = Robolectric.setupService(GoLiveFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("golive@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "GoLive").addData("gcm.n.body", "New films").build());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New films", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LoginActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionIsRefreshedOnceAndPlaybackGoesOn() throws Exception {
        backend.expireAccessTokens();
        assertEquals(backend.getBaseUrl() + "media/c01", play(VideoPlayerActivity.class, VideoPlayerActivity.newIntent(app, "c01", false)).uri.toString());
        assertEquals(1, backend.hits("oauth/token"));
        assertEquals(2, backend.hits("api/devices/playbackinfo"));
    }

    @Test
    public void aSessionThatCannotBeRefreshedIsReportedToTheCaller() throws Exception {
        backend.expireAccessTokens();
        backend.fail("oauth/token", 401, "NOT_AUTHENTICATED");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.newIntent(app, "c01", false)).setup().get();
        await(player::isFinishing);
        assertEquals(BaseContentActivity.RESULT_UNAUTHORIZED, shadowOf(player).getResultCode());
    }
}
