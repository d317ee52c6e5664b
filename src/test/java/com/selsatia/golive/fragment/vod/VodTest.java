/*
 * Exercises the movie and series screens in Robolectric against a local BackendStandIn that setUp
 * starts and logs into. The menu helper reaches a list as a user would: LoginActivity with the
 * saved session, the GuideActivity it starts, then a menu row. The host and movie helpers instead
 * call a details fragment's showFragment from a plain activity. Each screen change goes through
 * next, which consumes the recorded intent, checks its target class and builds that activity.
 * Lists load asynchronously, so loaded and item await adapter counts and bound rows before any
 * click. played turns the player's stream URL into a backend path such as media/m01.mpd.
 */
package com.selsatia.golive.fragment.vod;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.TestEnv;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.dialog.vod.trailerlist.TrailerListDialog;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment;
import com.selsatia.golive.model.EventItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** Movies and series, from the menu or hosted the way their callers start them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    /**
     * Kept for hits, fail, reset and edits through data().
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestEnv.start();
        TestEnv.logIn();
    }

    /** The launcher with the saved session, then the given menu item. */
    private GuideActivity menu(int title) throws InterruptedException {
        // With the session that setUp saved, LoginActivity is expected to start GuideActivity
        // without input; peek waits for that start without consuming it, so next can take the
        // intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        GuideActivity guide = next(login, GuideActivity.class).get();
        ListView menu = guide.findViewById(R.id.guide_menu);
        // Compares each row with the title string resolved from resources and clicks every row
        // that matches; the loop keeps going after a match.
        for (int i = 0; i < menu.getCount(); i++) {
            if (guide.getString(title).equals(menu.getItemAtPosition(i))) menu.performItemClick(null, i, i);
        }
        // Runs the fragment transaction that the menu click posted.
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Consumes the intent, so each started activity can be taken only once; the call fails if
        // nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A details screen started from a plain activity, as its callers start it. */
    private static ActivityController<SelsatiaFragmentActivity> host(Consumer<Activity> show) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // show must start an activity from the plain one, or next fails.
        show.accept(from);
        return next(from, SelsatiaFragmentActivity.class);
    }

    private static SelsatiaFragmentActivity movie(String id) throws InterruptedException {
        SelsatiaFragmentActivity details = host(a -> MovieItemInfoFragment.showFragment(a, id, 1.5f, true)).get();
        // Tests treat a visible content container as the details having loaded.
        await(() -> details.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        return details;
    }

    private static RecyclerView loaded(RecyclerView list, int count) throws InterruptedException {
        // The count must match exactly, so a list that overshoots never passes; with 12 items in
        // pages of 10, awaiting 10 passes only before the second page arrives.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View item(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only for a row that has been bound and laid out, so this waits for
        // that row rather than only for the data.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String played(Activity from) {
        // Consumes the player intent, so one playback can be checked once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VodCatchupPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_start_playback", false));
        // The backend builds stream URLs as base + "media/" + id + ".mpd", so removing the base
        // turns base + "media/m01.mpd" into "media/m01.mpd".
        return ((EventItem) intent.getParcelableExtra("event_item")).getDash().replace(backend.getBaseUrl(), "");
    }

    @Test
    public void moviesListCategoriesWithItemsAndACategoryPageLoadsMoreOnScroll() throws Exception {
        GuideActivity guide = menu(R.string.menu_movies);
        // The movies page is expected to show 4 categories; the first is Action with 10 items in
        // its horizontal row.
        View action = item(loaded(guide.findViewById(R.id.rv_categories), 4), 0);
        assertEquals("Action", text(action, R.id.tv_title));
        assertEquals(10, ((RecyclerView) action.findViewById(R.id.rv_vods)).getAdapter().getItemCount());

        // A category title opens that category's own page in a new host.
        action.findViewById(R.id.tv_title).performClick();
        SelsatiaFragmentActivity page = next(guide, SelsatiaFragmentActivity.class).get();
        // The title view sits inside the fragment, so it is read from the content root.
        assertEquals("Action", text(page.findViewById(android.R.id.content), R.id.tv_fragment_title));
        RecyclerView grid = loaded(page.findViewById(R.id.rv_vods), 10);
        // hits counts by path without the query, so each page of the same category adds one hit.
        assertEquals(1, backend.hits("api/vod/categories/action"));
        // Scrolling to index 9, the last loaded item, must fetch the next page. With pages of 10,
        // page 1 holds items 10 and 11, giving 12 items and a second hit.
        grid.scrollToPosition(9);
        loaded(grid, 12);
        assertEquals(2, backend.hits("api/vod/categories/action"));
    }

    @Test
    public void anItemOpensItsDetailsAndTheDescriptionExpands() throws Exception {
        GuideActivity guide = menu(R.string.menu_movies);
        // Clicks the first movie in the first category's row.
        item((RecyclerView) item(loaded(guide.findViewById(R.id.rv_categories), 4), 0).findViewById(R.id.rv_vods), 0).performClick();
        View details = next(guide, SelsatiaFragmentActivity.class).get().findViewById(android.R.id.content);
        await(() -> details.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        assertEquals("Desert Run", text(details, R.id.tv_fragment_title));
        assertEquals("2019", text(details, R.id.tv_year));
        assertEquals("Action, Thriller", text(details, R.id.tv_genres));

        // Clicking the short description must hide it and show the full one.
        details.findViewById(R.id.tv_short_description).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.tv_short_description).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_full_description).getVisibility());
        // Matches the backend's description: title, year in brackets, then the genres joined and
        // lowercased.
        assertEquals("Desert Run (2019): action, thriller.", text(details, R.id.tv_full_description));
    }

    /**
     * Detaching and attaching the same fragment destroys and rebuilds its view, and the content
     * must become visible again afterwards.
     */
    @Test
    public void detailsLoadAgainWhenTheirViewIsRecreated() throws Exception {
        SelsatiaFragmentActivity details = movie("m01");
        FragmentManager fragments = details.getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(android.R.id.content);
        // commitNow runs each transaction at once, so the attach always follows a completed
        // detach.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        await(() -> details.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
    }

    @Test
    public void playStartsThePlayerWithTheMovieStream() throws Exception {
        SelsatiaFragmentActivity details = movie("m01");
        details.findViewById(R.id.btn_play).performClick();
        assertEquals("media/m01.mpd", played(details));
    }

    @Test
    public void oneTrailerPlaysAndSeveralOpenTheTrailerList() throws Exception {
        // m01 has one trailer, which plays directly; its id is the movie id plus "-t1".
        SelsatiaFragmentActivity one = movie("m01");
        one.findViewById(R.id.btn_view_trailer).performClick();
        assertEquals("media/m01-t1.mpd", played(one));

        // m04 has three trailers, so the button opens the list instead of playing.
        SelsatiaFragmentActivity several = movie("m04");
        several.findViewById(R.id.btn_view_trailer).performClick();
        // Lets the dialog fragment be added so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((TrailerListDialog) several.getSupportFragmentManager().findFragmentByTag(TrailerListDialog.TAG)).requireView();
        RecyclerView trailers = loaded(dialog.findViewById(R.id.rv_trailer_list), 3);
        // Position 1 is the second trailer, so the expected stream is m04-t2.
        item(trailers, 1).performClick();
        assertEquals("media/m04-t2.mpd", played(several));
        // Runs the dialog's dismissal so the tag lookup finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(several.getSupportFragmentManager().findFragmentByTag(TrailerListDialog.TAG));
    }

    @Test
    public void seriesListCategories() throws Exception {
        // The series page is expected to list 2 categories, and an item opens TvSeriesFragment
        // rather than the movie details.
        GuideActivity guide = menu(R.string.menu_series);
        View drama = item(loaded(guide.findViewById(R.id.rv_categories), 2), 0);
        assertEquals("Drama series", text(drama, R.id.tv_title));
        item((RecyclerView) drama.findViewById(R.id.rv_vods), 0).performClick();
        assertTrue(next(guide, SelsatiaFragmentActivity.class).get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content) instanceof TvSeriesFragment);
    }

    @Test
    public void aSeriesShowsItsSeasonsAnotherSeasonLoadsItsEpisodesAndAnEpisodePlays() throws Exception {
        // Gives season 1 of the first series an empty writer. The backend copies a "season1"
        // object over that season's fields on each request, so season 2 keeps the series writer.
        JsonObject writer = new JsonObject();
        writer.addProperty("writer", "");
        backend.data().getAsJsonArray("series").get(0).getAsJsonObject().add("season1", writer);
        SelsatiaFragmentActivity series = host(a -> TvSeriesFragment.showFragment(a, "s01", true)).get();
        // Season 1 loads first with its 8 episodes, and the empty writer hides the writers label.
        RecyclerView seasons = loaded(series.findViewById(R.id.rv_seasons), 2);
        loaded(series.findViewById(R.id.rv_episodes), 8);
        assertEquals(View.GONE, series.findViewById(R.id.lbl_tv_writers).getVisibility());
        // Selecting the second season must load its 10 episodes and show the series writer.
        item(seasons, 1).performClick();
        RecyclerView episodes = loaded(series.findViewById(R.id.rv_episodes), 10);
        assertEquals("E. Brandt", text(series.findViewById(android.R.id.content), R.id.tv_writers));
        assertEquals(View.VISIBLE, series.findViewById(R.id.tv_writers).getVisibility());
        assertEquals(View.VISIBLE, series.findViewById(R.id.lbl_tv_writers).getVisibility());
        assertEquals("Episode 1 of 10", text(item(episodes, 0), R.id.tv_subtitle));
        item(episodes, 0).findViewById(R.id.btn_play).performClick();
        // Episode ids are series id, "-s", season and "e" plus the number, so season 2 episode 1
        // of s01 is s01-s2e1.
        assertEquals("media/s01-s2e1.mpd", played(series));
    }

    @Test
    public void aServerErrorShowsTheErrorDialogAndRetryLoads() throws Exception {
        // Until reset, every request to this exact path returns 500 with code SYSTEM_ERROR, while
        // hits are still counted.
        backend.fail("api/vod/categories", 500, "SYSTEM_ERROR");
        GuideActivity guide = menu(R.string.menu_movies);
        await(() -> guide.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG) != null);
        // reset reloads the data file and drops every issued token and failure, so the test logs
        // in again before the retry.
        backend.reset();
        TestEnv.logIn();
        // The retry button must request the categories again, and now the 4 categories arrive.
        guide.findViewById(R.id.btn_try_again).performClick();
        loaded(guide.findViewById(R.id.rv_categories), 4);
    }
}
