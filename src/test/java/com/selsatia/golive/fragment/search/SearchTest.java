/*
 * Opens SearchFragment inside SelsatiaFragmentActivity and drives it against the backend started
 * by TestEnv. The tests type queries, switch tabs, scroll, click results, recreate the view and
 * round-trip the saved state. The activity is built from the intent that a plain Activity starts,
 * the same way the app opens it. Results load asynchronously, so results polls the ListView with
 * TestEnv.await until exactly the expected number of EventItem rows is present; rows of other
 * types are skipped.
 */
package com.selsatia.golive.fragment.search;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.TestEnv;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.model.search.SearchResponse;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.model.EventItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Search hosted in SelsatiaFragmentActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SelsatiaFragmentActivity activity;
    private ListView list;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestEnv.start();
        TestEnv.logIn();
        // Series are switched on so that series results can appear among the "ocean" results.
        FeatureConfig.setFeatureTvSeriesEnabled(true);
        // startActivityWithFragment only starts an intent. Robolectric records it on the plain
        // activity, and the captured intent is then used to build and set up the real host.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SelsatiaFragmentActivity.startActivityWithFragment(from, SearchFragment.class.getName(), null);
        activity = Robolectric.buildActivity(SelsatiaFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.search_list);
    }

    private List<EventItem> search(String word, int count) throws InterruptedException {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(word);
        // Sending IME_ACTION_SEARCH from the input triggers the query, the same as pressing search
        // on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return results(count);
    }

    private List<EventItem> results(int count) throws InterruptedException {
        List<EventItem> results = new ArrayList<>();
        // Each poll reads the whole list again, clearing first so items from an earlier poll are
        // not counted twice. It waits for an exact count, so both too few and too many keep it
        // waiting.
        await(() -> {
            results.clear();
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof EventItem) results.add((EventItem) list.getItemAtPosition(i));
            }
            return results.size() == count;
        });
        return results;
    }

    private static String types(List<EventItem> items) {
        // Gives the distinct type names, sorted and comma-joined, so a mix of items reads for
        // example EPG,SERIES,VOD whatever order the list has.
        return items.stream().map(item -> item.getType().name()).distinct().sorted().collect(Collectors.joining(","));
    }

    private Intent opened(String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof EventItem && title.equals(((EventItem) list.getItemAtPosition(i)).getTitle())) {
                // Clicks every row with that title, passing a null view and the position as id.
                // The click must start an activity for result with request code 99.
                list.performItemClick(null, i, i);
            }
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(99, started.requestCode);
        return started.intent;
    }

    @Test
    public void aWordFindsLiveEventsMoviesAndSeries() throws Exception {
        // "ocean" yields five results across three types, and the description shows the count and
        // the quoted query.
        assertEquals("EPG,SERIES,VOD", types(search("ocean", 5)));
        assertEquals("5 results for \"ocean\"", ((TextView) activity.findViewById(R.id.search_description)).getText().toString());
    }

    @Test
    public void aTabNarrowsTheResults() throws Exception {
        search("ocean", 5);
        // Of the five results, the VOD tab leaves one (m05) and the EPG tab leaves three, so one
        // remains for series.
        activity.findViewById(R.id.rbtn_vod).performClick();
        assertEquals("m05", results(1).get(0).getId());
        activity.findViewById(R.id.rbtn_epg).performClick();
        assertEquals("EPG", types(results(3)));
    }

    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        search("news", 10);
        // Selecting index 9, the last of the first ten rows, asks for the next page. Sixteen
        // distinct ids show that the second page adds six new items and no duplicates.
        list.setSelection(9);
        assertEquals(16, results(16).stream().map(EventItem::getId).distinct().count());
    }

    @Test
    public void aPageStillLoadingIsNotAddedAfterTheQueryIsClearedAndTheTabChanged() throws Exception {
        search("news", 10);
        list.setSelection(9);
        // First the pending main-thread work is run so the page request starts. Then the loop
        // sleeps in 10 ms steps, at most 500 times, until the second search hit is seen and the
        // main looper has work queued. The query is cleared and the tab changed before that queued
        // work runs, and results(0) requires the late page never to show up.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && (backend.hits("api/search") < 2 || shadowOf(Looper.getMainLooper()).isIdle()); i++) Thread.sleep(10);
        assertEquals(2, backend.hits("api/search"));
        activity.findViewById(R.id.search_clear).performClick();
        activity.findViewById(R.id.rbtn_vod).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        results(0);
    }

    @Test
    public void aSearchStateWithAPageGoesThroughAParcel() {
        // A state holding a query and one empty page at index 0 goes into a Bundle and through a
        // Parcel, then is read back from position 0. This must not fail, and the query must
        // survive.
        SearchState state = new SearchState();
        state.setQuery("news");
        state.addResponse(0, new SearchResponse(0, new ArrayList<>()));
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchState.KEY_SEARCH_STATE_ALL, state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        assertEquals("news", ((SearchState) parcel.readBundle(getClass().getClassLoader()).getSerializable(SearchState.KEY_SEARCH_STATE_ALL)).getQuery());
        parcel.recycle();
    }

    @Test
    public void aMovieOpensItsDetailsAndALiveEventThePlayer() throws Exception {
        search("ocean", 5);
        // Clicking a movie opens the host activity with MovieItemInfoFragment named in the extras.
        // Clicking a live event opens VideoPlayerActivity for channel c01.
        assertEquals(MovieItemInfoFragment.class.getName(), opened("Ocean Drift").getStringExtra("extra_fragment_name"));
        search("news", 10);
        Intent player = opened("Midday News");
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c01", player.getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
    }

    @Test
    public void searchStillWorksAfterTheViewIsRecreated() throws Exception {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment search = fragments.findFragmentById(android.R.id.content);
        // Detaching and then attaching recreates the fragment's view, so the list is looked up
        // again before searching; the old ListView no longer shows results.
        fragments.beginTransaction().detach(search).commitNow();
        fragments.beginTransaction().attach(search).commitNow();
        list = activity.findViewById(R.id.search_list);
        search("ocean", 5);
    }
}
