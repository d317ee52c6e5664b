/*
 * Runs the player activities and the start-play link handler against BackendStandIn with a
 * logged-in token, and checks what reaches ExoPlayer, which activity a link starts, what a push
 * message notifies and how token expiry is handled. Players are read through play(), which waits
 * until the activity's player holds a media item and returns its local configuration with URI,
 * MIME type and DRM licence URI. Links go through open(), whose started intent is then handed to a
 * player or inspected. Request counts come from backend.hits, and each expected count holds
 * because setUp resets the backend first.
 */
package com.selsatia.golive;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;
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

import java.time.Duration;

/** Players, start-play links and push messages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestEnv.start();
        // Every test here plays or opens content as a logged-in user; the expiry tests then spoil
        // that token on the backend side.
        TestEnv.logIn();
    }

    /** What the player handed to ExoPlayer once the playback info arrived. */
    private MediaItem.LocalConfiguration play(Class<? extends BasePlayerActivity> type, Intent intent) throws InterruptedException {
        BasePlayerActivity player = Robolectric.buildActivity(type, intent).setup().get();
        // The playback info request runs off the main thread, so the media item is set only after
        // await has idled the looper.
        await(() -> player.player.getCurrentMediaItem() != null);
        return player.player.getCurrentMediaItem().localConfiguration;
    }

    private Intent moviePlayer(String id) {
        VodItemInfo movie = new VodItemInfo();
        // Only the id is set; it alone picks the media path, m01 giving media/m01.mpd in the tests
        // below.
        movie.setId(id);
        return VodCatchupPlayerActivity.newIntent(app, EventItem.getMovieFromVod(movie, false), true, true);
    }

    /** What NotificationProgressBarActivity starts for a start-play link (players go over the guide). */
    private Intent open(String link) throws InterruptedException {
        NotificationProgressBarActivity activity = Robolectric.buildActivity(NotificationProgressBarActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // The activity finishes once it has started its target, so waiting for isFinishing means
        // the started intent is already recorded.
        await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLiveChannelPlaysItsStreamWithItsLicenceAndKeepsTheCdnAlive() throws Exception {
        MediaItem.LocalConfiguration played = play(VideoPlayerActivity.class, VideoPlayerActivity.newIntent(app, "c01", false));
        // Stream, DASH MIME type and licence URL all carry the channel id, and a single playback
        // info request serves them.
        assertEquals(backend.getBaseUrl() + "media/c01.mpd", played.uri.toString());
        assertEquals(MimeTypes.APPLICATION_MPD, played.mimeType);
        assertEquals(backend.getBaseUrl() + "drm/license?contentId=c01", played.drmConfiguration.licenseUri.toString());
        assertEquals(1, backend.hits("api/devices/playbackinfo"));
        // The keep-alive request comes after playback starts, so it is awaited rather than
        // asserted at once.
        await(() -> backend.hits("media/c01.mpd/keepalive") == 1);
    }

    @Test
    public void aCatchupProgrammeAndAMoviePlayTheirOwnContent() throws Exception {
        // The catch-up intent is the one the link handler starts, so this also checks that its
        // extras suffice to play c02-p1.
        Intent catchup = open("golive://play?channelId=c02&programId=c02-p1");
        assertEquals(backend.getBaseUrl() + "media/c02-p1.mpd", play(VodCatchupPlayerActivity.class, catchup).uri.toString());
        assertEquals(backend.getBaseUrl() + "media/m01.mpd", play(VodCatchupPlayerActivity.class, moviePlayer("m01")).uri.toString());
    }

    @Test
    public void startPlayLinksOpenLiveCatchupOrTheGuidesTimer() throws Exception {
        // A link with only a channel starts the live player; with aired c02-p1, catch-up; with
        // c01-p4, shown as upcoming in the guide, the guide with that programme for its timer.
        assertEquals("c01", open("golive://play?channelId=c01").getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
        Intent catchup = open("golive://play?channelId=c02&programId=c02-p1");
        assertEquals("c02-p1", ((EventItem) catchup.getParcelableExtra(VodCatchupPlayerActivity.EXTRA_EVENT_ITEM)).getId());
        Intent timer = open("golive://play?channelId=c01&programId=c01-p4");
        assertEquals("c01-p4", ((EpgItemProgram) timer.getSerializableExtra(GuideActivity.EXTRA_PROGRAM)).getId());
    }

    /** A finger goes down at the first point, moves through the others and, with lift, is lifted at the last. */
    private static void touch(View view, boolean lift, int... xy) {
        // All events share one timestamp as down and event time; xy needs an even count of at
        // least two, read in x, y pairs.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
        if (lift) {
            // The lift is at the last pair; with a single pair the finger goes down and up at the
            // same point, a tap.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        }
    }

    @Test
    public void aSwipeUpInTheLivePlayerPlaysTheNextChannel() throws Exception {
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerActivity.newIntent(app, "c01", false)).setup().get();
        // The pager holds the channels once it has asked for the next one's preview. Its image can't tell:
        // Picasso empties it while loading, and hands the result on only when the paused clock moves.
        await(() -> player.player.getCurrentMediaItem() != null && backend.hits("api/thumbs/c02/preview") == 1);
        // Down at y 400 and up at y 50 on the same x: a 350 px upward swipe across the window.
        touch(player.getWindow().getDecorView(), true, 100, 400, 100, 50);
        // The main looper's clock is paused, so it is moved on by one second to let the pager
        // settle on the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> (backend.getBaseUrl() + "media/c02.mpd").equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        // A second playback info request, after c01's, shows the next channel was fetched on its
        // own.
        assertEquals(2, backend.hits("api/devices/playbackinfo"));
    }

    @Test
    public void draggingTheCatchupSeekBarShowsTheChannelsThumbsAroundThePositionAndReleaseSeeks() throws Exception {
        Intent catchup = open("golive://play?channelId=c02&programId=c02-p1");
        VodCatchupPlayerActivity player = Robolectric.buildActivity(VodCatchupPlayerActivity.class, catchup).setup().get();
        SeekBar seek = player.findViewById(R.id.scrub_seek);
        // Drags from near the left edge to the middle without lifting, so the previews stay open
        // while the thumbs load.
        touch(seek, false, 5, 5, seek.getWidth() / 2, 5);
        // Progress counts milliseconds from the programme start, so time is the point under the
        // finger; with progress 600_000 the thumbs awaited below sit at start plus 480_000 and
        // plus 720_000, two minutes either side.
        long time = ((EventItem) catchup.getParcelableExtra(VodCatchupPlayerActivity.EXTRA_EVENT_ITEM)).getStart().getTime() + seek.getProgress();
        await(() -> backend.hits("img/thumb-c02-" + (time - 120_000) + ".png") == 1 && backend.hits("img/thumb-c02-" + (time + 120_000) + ".png") == 1);
        // The zoom window runs from a minute before to two after; the stand-in's middle thumb lies at its centre.
        await(() -> Long.valueOf(time + 30_000).equals(player.findViewById(R.id.scrub_zoom_center).getTag(R.id.image_view_thumb_time)));

        // A single point means down and up at the middle, ending the drag there: the player seeks
        // to the progress and the previews hide.
        touch(seek, true, seek.getWidth() / 2, 5);
        assertEquals(seek.getProgress(), player.player.getCurrentPosition());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.scrub_previews).getVisibility());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() {
        GoLiveFcmListenerService service = Robolectric.setupService(GoLiveFcmListenerService.class);
        // The service's handler is called directly with a message carrying a title and a body as
        // notification data.
        service.onMessageReceived(new RemoteMessage.Builder("golive@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "GoLive").addData("gcm.n.body", "New films").build());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New films", shown.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens LoginActivity, the launcher, rather than a player.
        assertEquals(LoginActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionIsRefreshedOnceAndPlaybackGoesOn() throws Exception {
        // Tokens already issued stop being accepted, while the refresh endpoint still answers.
        backend.expireAccessTokens();
        assertEquals(backend.getBaseUrl() + "media/m01.mpd", play(VodCatchupPlayerActivity.class, moviePlayer("m01")).uri.toString());
        // One refresh and two playback info requests: the first is refused, and the retry after
        // the refresh succeeds.
        assertEquals(1, backend.hits("oauth/token"));
        assertEquals(2, backend.hits("api/devices/playbackinfo"));
    }

    @Test
    public void aSessionThatCannotBeRefreshedIsReportedToTheCaller() throws Exception {
        backend.expireAccessTokens();
        // Now the refresh is refused as well, so playback cannot go on.
        backend.fail("oauth/token", 401, "NOT_AUTHENTICATED");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.newIntent(app, "c01", false)).setup().get();
        await(player::isFinishing);
        // The player finishes with RESULT_UNAUTHORIZED as its result code for the activity that
        // started it.
        assertEquals(BaseContentActivity.RESULT_UNAUTHORIZED, shadowOf(player).getResultCode());
    }
}
