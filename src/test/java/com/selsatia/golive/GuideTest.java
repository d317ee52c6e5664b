/*
 * Drives GuideActivity under Robolectric after TestEnv has started BackendStandIn and stored a
 * logged-in token, then checks the grid, players, dialogs, reminders and menu it produces. Most
 * tests call launch(), which waits until the grid holds cell c01-p3, and then act on cells found
 * by their programme-id tag. Results are read from Robolectric shadows: started activities for
 * players and login, fragments by tag for dialogs, and the alarm and notification managers for
 * reminders. Asynchronous work is awaited through TestEnv.await, which idles the main looper
 * between 10 ms sleeps for at most 500 rounds (about five seconds) before asserting.
 */
package com.selsatia.golive;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.fragment.search.SearchFragment;
import com.selsatia.golive.fragment.settings.SettingsFragment;
import com.selsatia.golive.fragment.tvguide.TvGuideFragment;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragment;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragment;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.receiver.BootCompletedReceiver;
import com.selsatia.golive.service.RestoreEpgRemindersService;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The main screen after login: TV guide, reminders, live channels and menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * The Robolectric application of the current test; the alarm, notification and database checks
     * all use it as their context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    /**
     * Set by launch() or directly by a test; every helper below reads from it, so they work only
     * after an activity was built.
     */
    private GuideActivity activity;

    @Before
    public void setUp() {
        // Each test gets freshly reset backend data and fresh app singletons, so edits made
        // through backend.data() do not carry over between tests.
        backend = TestEnv.start();
        // Stores a valid token before any activity is built, so GuideActivity starts as a
        // logged-in user.
        TestEnv.logIn();
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // setup() returns before the backend's data reaches the grid; waiting for one known cell
        // means every later cell lookup sees a populated guide.
        await(() -> cell("c01-p3") != null);
    }

    /** A programme's cell in the grid, by programme id (stand-in ids: channel c01 has c01-p1 to c01-p8). */
    private View cell(String programId) {
        // findViewWithTag searches the whole window depth first and returns null until the cell
        // exists, which is what launch() polls on.
        return activity.getWindow().getDecorView().findViewWithTag(programId);
    }

    private Intent playerStarted() throws InterruptedException {
        // Peeking leaves the intent queued; the get below then removes it, so a second call waits
        // for the next start.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The guide starts its players for a result, under request code 99.
        assertEquals(99, started.requestCode);
        return started.intent;
    }

    private String dialogShown(String tag) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Finding the fragment by tag does not mean its dialog is built yet; idling runs the
        // queued main-looper work before getDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns the dialog's body text, so callers compare whole strings or prefixes and
        // suffixes.
        return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
    }

    private ShadowAlarmManager alarms() {
        // Reminders go through the application's AlarmManager, so this shadow sees what they
        // schedule and cancel.
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void theGuideShowsTheChannelsWithTheirProgrammes() throws Exception {
        launch();
        // With no filter the backend data gives 12 channel rows, the first channel named News 24
        // and its third programme Midday News.
        assertEquals(12, ((ViewGroup) activity.findViewById(R.id.tv_guide_rows)).getChildCount());
        assertEquals("News 24", ((TextView) ((ViewGroup) activity.findViewById(R.id.tv_guide_channels)).getChildAt(0)).getText().toString());
        assertEquals("Midday News", ((TextView) cell("c01-p3")).getText().toString());
    }

    @Test
    public void tappingALiveProgrammeOpensLiveFullscreen() throws Exception {
        launch();
        // c01-p3 counts as live here: a click starts VideoPlayerActivity with channel c01 rather
        // than setting a reminder or opening catch-up.
        cell("c01-p3").performClick();
        Intent player = playerStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c01", player.getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
    }

    @Test
    public void tappingAnUpcomingProgrammeSetsItsReminderAndTappingAgainClearsIt() throws Exception {
        launch();
        // A click on upcoming c01-p4 adds exactly that id to the reminder table, schedules one
        // alarm and prefixes the cell's title.
        cell("c01-p4").performClick();
        assertEquals(Collections.singleton("c01-p4"), DbEpgHelper.getInstance(app).getReminderProgramIds());
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals("\u23F0 World News", ((TextView) cell("c01-p4")).getText().toString());

        // The same click toggles: the reminder row and its alarm are both removed again.
        cell("c01-p4").performClick();
        assertTrue(DbEpgHelper.getInstance(app).getReminderProgramIds().isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void anAiredProgrammeOpensCatchupOrIsNoLongerAvailable() throws Exception {
        launch();
        // Aired programmes branch by channel: c02-p1 plays in VodCatchupPlayerActivity with its
        // own EventItem, while c01-p1 below gets the error dialog instead.
        cell("c02-p1").performClick();
        Intent player = playerStarted();
        assertEquals(VodCatchupPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c02-p1", ((EventItem) player.getParcelableExtra(VodCatchupPlayerActivity.EXTRA_EVENT_ITEM)).getId());

        cell("c01-p1").performClick();
        assertEquals("This programme is no longer available.", dialogShown(ErrorDialog.TAG));
    }

    @Test
    public void longPressShowsTheEventInfo() throws Exception {
        launch();
        cell("c01-p4").performLongClick();
        String info = dialogShown(TvGuideFragment.EVENT_INFO_TAG);
        // Only the start and end are fixed; the part after the channel name is not checked, and
        // the text is passed as the failure message so a mismatch shows it.
        assertTrue(info, info.startsWith("World News\nNews 24, ") && info.endsWith("\nUpcoming\n\nWorld News on News 24."));
    }

    @Test
    public void openedWithAProgrammeNotYetInCatchupTheGuideShowsItsCountdown() throws Exception {
        // Channel, programme and event are handed over as extras instead of being chosen in the
        // grid, so this test needs no launch().
        Date now = new Date();
        // The programme's three dates all equal now, while the event's last date lies 600_000 ms
        // (ten minutes) ahead; with that the guide opens the catch-up countdown dialog at start.
        Intent intent = new Intent(app, GuideActivity.class)
                .putExtra(GuideActivity.EXTRA_CHANNEL, new EpgItemChannel("c04", "Kids Planet", null, true))
                .putExtra(GuideActivity.EXTRA_PROGRAM, new EpgItemProgram("c04-p5", now, now, now, "Story Hour"))
                .putExtra(GuideActivity.EXTRA_EVENT, new EpgEventResponse("c04-p5", null, null, null, null, new Date(now.getTime() + 600_000)));
        activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        String countdown = dialogShown(TvGuideFragment.CATCHUP_TIMER_TAG);
        assertTrue(countdown, countdown.startsWith("Story Hour can be watched in catch-up from "));
    }

    @Test
    public void theFilterShowsMyChannelsOnly() throws Exception {
        launch();
        activity.findViewById(R.id.tv_guide_filter).performClick();
        // The filter button shows a PopupMenu; its listener is called directly with the
        // filter_entitled item instead of tapping a rendered menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.filter_entitled));
        // Filtering to entitled channels drops the rows from 12 to 10.
        assertEquals(10, ((ViewGroup) activity.findViewById(R.id.tv_guide_rows)).getChildCount());
    }

    @Test
    public void theMenuOpensMoviesSeriesSearchAndSettings() throws Exception {
        // The Series entry is looked for below, so the TV series feature is turned on before the
        // activity is built.
        Settings.getInstance(app).setFeatureEnabled(FeatureConfig.FEATURE_TV_SERIES, true);
        launch();
        ListView menu = activity.findViewById(R.id.guide_menu);
        // Pairs of a menu label and the fragment class it should put into guide_content; the loop
        // steps by two.
        List<?> screens = List.of("Movies", MovieCategoryListFragment.class, "Series", TvSeriesCategoryListFragment.class,
                "Search", SearchFragment.class, "Settings", SettingsFragment.class);
        for (int i = 0; i < screens.size(); i += 2) {
            // Finds the label's position by comparing adapter items with it; a label missing from
            // the menu makes getItem run past the end and fail the test.
            int position = 0;
            while (!screens.get(i).equals(menu.getAdapter().getItem(position))) position++;
            menu.performItemClick(null, position, 0);
            // Idling commits the fragment transaction the click queued, so findFragmentById sees
            // the new screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens.get(i + 1), activity.getSupportFragmentManager().findFragmentById(R.id.guide_content).getClass());
        }
    }

    @Test
    public void liveChannelsShowTilesThatPlay() throws Exception {
        launch();
        // The live screen is opened through the menu manager; its channel name view appears only
        // once its data is shown.
        activity.getMenuManager().open(MenuManager.MenuItem.LIVE);
        await(() -> activity.findViewById(R.id.live_channel_name) != null);
        RecyclerView tiles = activity.findViewById(R.id.live_guide_list);
        // Ten tiles, the same count as the entitled filter, and a click on the first plays c01.
        assertEquals(10, tiles.getAdapter().getItemCount());
        tiles.getChildAt(0).performClick();
        assertEquals("c01", playerStarted().getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
    }

    /** The end of a pull: the spinner shows and the layout's listener is told (its view animation does not run here). */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The layout has no public getter for its listener, so the private field is read; a
        // library that names it differently makes this throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first, as a real pull would, so the code under test clears it later and the test can
        // wait for isRefreshing() to turn false.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void aPullOnTheGuideOrTheLiveChannelsShowsTheNewData() throws Exception {
        launch();
        // These edits change the backend's live data in place, so only a fresh request shows them.
        JsonObject news = backend.data().getAsJsonArray("channels").get(0).getAsJsonObject();
        // Titles are indexed from 0, so index 2 is the text of c01-p3, the cell the wait below
        // reads.
        news.getAsJsonArray("titles").set(2, new JsonPrimitive("Breaking News"));
        SwipeRefreshLayout guide = activity.findViewById(R.id.tv_guide_refresh);
        pull(guide);
        // Waits for both the new title and the spinner going off, so the refresh has run to its
        // end.
        await(() -> "Breaking News".equals(((TextView) cell("c01-p3")).getText().toString()) && !guide.isRefreshing());

        activity.getMenuManager().open(MenuManager.MenuItem.LIVE);
        await(() -> activity.findViewById(R.id.live_channel_name) != null);
        // The rename comes after the live screen loaded, so the new name can only arrive through
        // the pull on live_guide_refresh.
        news.addProperty("name", "News 24 HD");
        pull(activity.findViewById(R.id.live_guide_refresh));
        await(() -> "News 24 HD".equals(((TextView) activity.findViewById(R.id.live_channel_name)).getText().toString()));
    }

    @Test
    public void aReminderSurvivesARebootAndNotifiesWhenItsProgrammeStarts() throws Exception {
        launch();
        cell("c01-p4").performClick();
        // Clears the alarms the click scheduled, so the alarm fired below must have been scheduled
        // again by the restore service.
        ShadowAlarmManager.reset();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric records started services instead of running them; the next two lines check
        // which service the receiver asked for and then run it by hand.
        Intent restore = shadowOf(app).getNextStartedService();
        assertEquals(RestoreEpgRemindersService.class.getName(), restore.getComponent().getClassName());
        Robolectric.buildIntentService(RestoreEpgRemindersService.class, restore).create().handleIntent().destroy();

        // Firing the next scheduled alarm delivers its intent, and idling lets the notification be
        // posted.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // Other notifications may be present, so the reminder is picked by its title.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "World News".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(NotificationProgressBarActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the reminder opens NotificationProgressBarActivity with a start-play link naming
        // channel and programme, and once fired the reminder is gone from the database.
        assertEquals("golive://play?channelId=c01&programId=c01-p4", open.getDataString());
        assertTrue(DbEpgHelper.getInstance(app).getReminderProgramIds().isEmpty());
    }

    @Test
    public void anAuthErrorReturnsToLogin() throws Exception {
        // The channels request fails with 401, so the activity is built directly; launch() would
        // wait for a cell that never appears.
        backend.fail("api/devices/channels", 401, "NOT_AUTHENTICATED");
        activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
