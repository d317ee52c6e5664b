/*
 * Search screen view for SearchContract. The fragment keeps only widgets and paging counters,
 * while the injected presenter owns the query, the list type and the results. Editor actions, tab
 * changes, pulls and item taps are forwarded to the presenter, which answers by setting the
 * adapter, the description, the tabs and the progress views. Paging is shared: the presenter calls
 * resetListScrollListener and setScrollListenerEnabled, and the scroll listener asks for the next
 * page once the bottom is reached. The query and the list type survive recreation through the
 * saved-state bundle.
 */
package com.selsatia.golive.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.R;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.adapter.SearchAdapter;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchFragment extends DaggerFragment implements SearchContract.View {

    /**
     * Bundle keys for the presenter's query and list type. They are written in onSaveInstanceState
     * and read back in onViewCreated.
     */
    private static final String KEY_QUERY = "query";
    private static final String KEY_LIST_TYPE = "list_type";
    /** BaseContentActivity.REQUEST_CODE_DEFAULT: the host handles a player's expired session. */
    private static final int PLAYER_REQUEST_CODE = 99;
    /** Tab ids in SearchListType order. */
    private static final int[] TAB_IDS = {R.id.rbtn_vod, R.id.rbtn_epg, R.id.rbtn_series, R.id.rbtn_all};

    /**
     * Injected, and it outlives view recreation, since it is released only in onDestroy.
     */
    @Inject SearchContract.Presenter presenter;

    private EditText input;
    private RadioGroup tabs;
    private TextView description;
    private View divider;
    private View progress;
    private View footer;
    private SwipeRefreshLayout refresh;
    private ListView list;
    private ArrayAdapter<EventItem> adapter;
    /**
     * Set by the presenter. While it is false, scrolling never requests a page.
     */
    private boolean scrollEnabled;
    /**
     * Total result count from the presenter. Paging stops once the adapter holds this many items.
     */
    private int totalItemCount;
    /**
     * Last page number requested. It starts at the presenter's last full page and is incremented
     * before each loadMore.
     */
    private int page;
    /**
     * Adapter count at the last request. A new request needs more items loaded than this, so each
     * page is asked for only once.
     */
    private int requestedAt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        input = view.findViewById(R.id.search_input);
        tabs = view.findViewById(R.id.search_tabs);
        description = view.findViewById(R.id.search_description);
        divider = view.findViewById(R.id.search_divider);
        progress = view.findViewById(R.id.search_progress);
        refresh = view.findViewById(R.id.search_refresh);
        list = view.findViewById(R.id.search_list);
        // A plain ProgressBar made once per view, used as the list footer while a page loads.
        footer = new ProgressBar(requireContext());
        // Restored values go to the presenter before the init calls below, so those calls start
        // from the saved query and type.
        if (savedInstanceState != null) {
            presenter.setSearchText(savedInstanceState.getString(KEY_QUERY));
            presenter.setListType((SearchListType) savedInstanceState.getSerializable(KEY_LIST_TYPE));
        }
        presenter.initListType();
        presenter.initTabsConfig();
        presenter.onViewCreated();
        // Any editor action submits the current text as a new first-page search. Returning true
        // marks the action as handled.
        input.setOnEditorActionListener((v, actionId, event) -> {
            presenter.searchFirstItems(input.getText().toString());
            return true;
        });
        // The field is emptied before the presenter is told, so its state and the input agree.
        view.findViewById(R.id.search_clear).setOnClickListener(v -> {
            input.setText(null);
            presenter.searchClearBtnClicked();
        });
        refresh.setOnRefreshListener(presenter::refreshList);
        // No header views are added, so the list position equals the adapter position. The footer
        // was added as not selectable.
        list.setOnItemClickListener((parent, v, position, id) -> presenter.onItemClick(requireContext(), adapter.getItem(position), 0));
        // Returning true consumes the long press, so no click follows it.
        list.setOnItemLongClickListener((parent, v, position, id) -> {
            presenter.onItemLongClick(requireContext(), adapter.getItem(position), 0);
            return true;
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // The presenter gives the total and the last full page: ask for the page after it,
            // once per page, until the total is loaded.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int count) {
                // Counts adapter items only, while count from the ListView includes the footer
                // when it is shown.
                int loaded = adapter == null ? 0 : adapter.getCount();
                // For example, with a total of 45, a last full page of 2, 20 items loaded and
                // requestedAt 0, reaching the bottom sets requestedAt to 20 and calls loadMore(3).
                // Later scroll events do nothing until more than 20 items are loaded, and none
                // fire once 45 are.
                if (scrollEnabled && firstVisibleItem + visibleItemCount >= count && loaded > requestedAt && loaded < totalItemCount) {
                    requestedAt = loaded;
                    presenter.loadMore(++page);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a GuideActivity host gets its menu header and selection updated; other hosts skip
        // this.
        if (getActivity() instanceof GuideActivity) {
            MenuManager menuManager = ((GuideActivity) getActivity()).getMenuManager();
            menuManager.setMenuHeaderTitle(getString(R.string.menu_search), null);
            menuManager.selectMenuItem(MenuManager.MenuItem.SEARCH);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read from the presenter, which holds the current query and tab.
        outState.putString(KEY_QUERY, presenter.getSearchText());
        outState.putSerializable(KEY_LIST_TYPE, presenter.getListType());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passed on so the presenter can stop its work while the screen is hidden.
        presenter.onStop();
    }

    /** Not in onDestroyView: the presenter's disposal is final, and it outlives a recreated view. */
    @Override
    public void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        // Also ends the pull-to-refresh spinner, so one call clears both loading indicators.
        refresh.setRefreshing(false);
    }

    @Override
    public void showListFooterProgress() {
        // The guard keeps the footer from being added twice. It is added as not selectable, so
        // taps on it are ignored.
        if (list.getFooterViewsCount() == 0) list.addFooterView(footer, null, false);
    }

    @Override
    public void hideListFooterProgress() {
        // Removing a footer that is not present has no effect.
        list.removeFooterView(footer);
    }

    @Override
    public void showErrorDialog(Error.Codes error) {
        ErrorDialog.newInstance(error).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public SearchAdapter createSearchAdapter(ArrayList<EventItem> ongoingItems) {
        return new SearchAdapter(requireContext(), ongoingItems);
    }

    @Override
    public void setListAdapter(ArrayAdapter<EventItem> adapter) {
        // Kept for scroll paging, item clicks and row rebinding. Setting a new adapter replaces
        // the list contents.
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    @Override
    public void enableRefreshView(boolean isEnabled) {
        refresh.setEnabled(isEnabled);
    }

    @Override
    public void showVodItemInfo(String vodItemId, float coverRatio) {
        MovieItemInfoFragment.showFragment(requireActivity(), vodItemId, coverRatio, true);
    }

    @Override
    public void showSeriesInfo(String seriesId, float coverRatio) {
        TvSeriesFragment.showFragment(requireActivity(), seriesId, true);
    }

    @Override
    public void showEventInfoDialog(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse eventResponse, int dialogType, boolean isUsePreviewLoader) {
        // The dialog text is the title, the channel name, a status label taken from
        // event_info_status by dialogType, then the description. dialogType must be a valid index
        // into that array.
        ErrorDialog.newInstance(program.getTitle() + "\n" + channel.getName() + "\n"
                + getResources().getStringArray(R.array.event_info_status)[dialogType] + "\n\n" + eventResponse.getDescription())
                .showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public void showCatchupTimer(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse eventResponse) {
        // The availability time follows the device's 12- or 24-hour setting.
        String time = DateFormat.getTimeFormat(requireContext()).format(eventResponse.getAvailabilityTime());
        ErrorDialog.newInstance(getString(R.string.catchup_timer_message, program.getTitle(), time))
                .showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public void goToCatchupFullscreen(EventItem event, Settings settings) {
        play(VodCatchupPlayerActivity.newIntent(requireContext(), event, true, true));
    }

    @Override
    public void goToLiveFullscreen(String channelId, Settings settings) {
        play(VideoPlayerActivity.newIntent(requireContext(), channelId, false));
    }

    private void play(Intent intent) {
        // Started from the activity, so the result for this request code is delivered to the host
        // activity, not to this fragment.
        requireActivity().startActivityForResult(intent, PLAYER_REQUEST_CODE);
    }

    @Override
    public void switchOffTab(int viewId) {
        // Hides a single tab, found by its view id inside the group.
        tabs.findViewById(viewId).setVisibility(View.GONE);
    }

    @Override
    public void switchOffTabs() {
        // Hides the whole tab group.
        tabs.setVisibility(View.GONE);
    }

    @Override
    public void setHint(int stringId) {
        input.setHint(stringId);
    }

    @Override
    public void setQuery(String query) {
        input.setText(query);
    }

    @Override
    public void clearSearchFocus() {
        // Clearing focus does not close the keyboard, so it is hidden explicitly through the
        // input's window token.
        input.clearFocus();
        ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void setListDescription(String searchText, int totalItemCount) {
        // Fills the search text and the total count into the description string.
        description.setText(getString(R.string.search_list_description, searchText, totalItemCount));
    }

    @Override
    public void requestTabFocus() {
        tabs.requestFocus();
    }

    @Override
    public void updateTopDividerVisibility(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initTabsSwitcher() {
        // Maps the checked radio id back to a SearchListType through TAB_IDS. An id found in none,
        // such as -1 after the check is cleared, is ignored.
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (SearchListType type : SearchListType.values()) {
                if (TAB_IDS[type.ordinal()] == checkedId) presenter.changeChecked(type);
            }
        });
    }

    /** Search replaces the TV guide, which reads the reminders from the database when it comes back. */
    @Override
    public void updateEpgReminder(EpgItemChannel channel, EpgItemProgram program) {
    }

    @Override
    public void setScrollListenerEnabled(boolean isEnabled) {
        scrollEnabled = isEnabled;
    }

    @Override
    public void resetListScrollListener(int totalItemCount, int lastFullPage) {
        // Restarts paging: requestedAt 0 lets the next bottom hit request page lastFullPage + 1.
        this.totalItemCount = totalItemCount;
        page = lastFullPage;
        requestedAt = 0;
    }

    @Override
    public void removeViewSelection() {
        // Clears the list's checked state so no row stays marked.
        list.clearChoices();
    }

    @Override
    public void checkTab(SearchListType listType) {
        // Relies on TAB_IDS being in SearchListType order. The change listener fires only when the
        // checked id actually changes.
        tabs.check(TAB_IDS[listType.ordinal()]);
    }

    @Override
    public void cleanListDescription() {
        description.setText(null);
    }

    @Override
    public void showThatQueryNotValidMessage() {
        // Replaces the description with a too-short notice instead of the result count.
        description.setText(R.string.search_query_too_short);
    }

    /** Rebinds the item's row if it is on screen; the presenter passes -1 and null when none matches. */
    @Override
    public void updateItemViewReminder(int position, EventItem item) {
        // The child index is relative to the first visible row: position 12 with row 10 first
        // visible is child 2. A row off screen, or position -1, gives null, and nothing is
        // rebound.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Passing the existing row as convertView makes the adapter rebind it in place, without a
        // full list refresh.
        if (row != null) adapter.getView(position, row, list);
    }
}
