/*
 * Drives the search screen. It holds the query text, the selected list type and a paged list of
 * results, asks ServerSearchRequestUseCase for pages and feeds them to the view. onViewCreated
 * must run first, because it creates the item list and the adapter that cleanList, onStop and the
 * result handler use. A new query, a tab switch or a refresh clears the list and any pending
 * requests, then requests page 0, while loadMore appends later pages. Taps on results open
 * playback, toggle EPG reminders or show details, depending on the item type and the event timing.
 */
package com.selsatia.golive.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selsatia.golive.R;
import com.selsatia.golive.adapter.SearchAdapter;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.data.model.search.SearchResponse;
import com.selsatia.golive.data.model.search.SearchTypeResponse;
import com.selsatia.golive.domain.usecase.ServerSearchRequestUseCase;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.Search;
import com.selsatia.golive.mvp.BasePresenter;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;
import com.selsatia.golive.utils.EpgReminderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter {

    private static final String TAG = SearchPresenter.class.getSimpleName();

    /**
     * onSearchResultLoaded treats this page as a full reload of the list, not as an append.
     */
    static final int FIRST_PAGE_NUMBER = 0;
    /**
     * Page size sent with every request. getCurrentPage also uses it to turn a list size into a
     * page index.
     */
    private static final int ELEMENTS_COUNT_ON_PAGE = 10;

    /**
     * The adapter shares this list object, so the in-place changes made elsewhere show up after
     * notifyDataSetChanged. initAdapters replaces it with a new list.
     */
    private ArrayList<EventItem> searchAdapterItems;
    private SearchAdapter searchAdapter;

    /**
     * Total hits from the last response. Once the list reaches this size, the footer progress is
     * hidden.
     */
    private int allItemsTotalCount;

    private SearchListType currentListType = SearchListType.ALL;
    /**
     * The text starts empty, so onViewCreated loads nothing until a query has been set.
     */
    private String currentSearchText = "";

    private EpgReminderManager reminderManager = new EpgReminderManager();

    /**
     * Holds every search subscription so that cleanList can cancel them with clear and
     * onDestroyView can cancel them with dispose.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ServerSearchRequestUseCase serverSearchRequestUseCase;

    @Inject
    public SearchPresenter(SearchContract.View mvpView,
                    ServerSearchRequestUseCase serverSearchRequestUseCase) {
        super(mvpView);
        this.serverSearchRequestUseCase = serverSearchRequestUseCase;
    }

    /**
     * Forces one list type when at most one of live, VOD and series is enabled. With two or more
     * enabled, the current type is kept. For example, only VOD enabled gives VOD, and nothing
     * enabled leaves the type at ALL.
     */
    @Override
    public void initListType() {
        if ((FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureVodEnabled()) ||
                (FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()) ||
                (FeatureConfig.isFeatureVodEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()))
            return;

        if (FeatureConfig.isFeatureLiveEnabled())
            setListType(SearchListType.EPG);
        else if (FeatureConfig.isFeatureVodEnabled())
            setListType(SearchListType.VOD);
        else if (FeatureConfig.isFeatureTvSeriesEnabled())
            setListType(SearchListType.SERIES);
    }

    /**
     * With two or more features enabled, this checks the current tab and shows the switcher. With
     * one feature enabled, it hides all tabs and sets that feature's hint. With none enabled, it
     * hides the tabs and sets no hint.
     */
    @Override
    public void initTabsConfig() {

        if ((FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureVodEnabled()) ||
                (FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()) ||
                (FeatureConfig.isFeatureVodEnabled() && FeatureConfig.isFeatureTvSeriesEnabled())) {
            checkCurrentTab();
            getMvpView().initTabsSwitcher();
        } else {
            getMvpView().switchOffTabs();
            if (FeatureConfig.isFeatureLiveEnabled()) {
                getMvpView().setHint(R.string.search_live_query_hint);
            } else if (FeatureConfig.isFeatureVodEnabled()) {
                getMvpView().setHint(R.string.search_movies_query_hint);
            } else if (FeatureConfig.isFeatureTvSeriesEnabled()) {
                getMvpView().setHint(R.string.search_series_query_hint);
            }
            return;
        }

        // All three enabled: every tab stays visible and no hint is set here.
        if (FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureVodEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()) {
            return;
        }

        // Exactly two features are enabled from here on. Each branch hides the tab of the disabled
        // feature and sets the hint for the pair.
        if (FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureVodEnabled()) {
            getMvpView().setHint(R.string.search_live_and_movies_query_hint);
            getMvpView().switchOffTab(R.id.rbtn_series);
        } else if (FeatureConfig.isFeatureLiveEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()) {
            getMvpView().setHint(R.string.search_live_and_series_query_hint);
            getMvpView().switchOffTab(R.id.rbtn_vod);
        } else if (FeatureConfig.isFeatureVodEnabled() && FeatureConfig.isFeatureTvSeriesEnabled()) {
            getMvpView().setHint(R.string.search_movies_and_series_query_hint);
            getMvpView().switchOffTab(R.id.rbtn_epg);
        }
    }

    @Override
    public void setSearchText(String searchText) {
        this.currentSearchText = searchText;
    }

    @Override
    public String getSearchText() {
        return currentSearchText;
    }

    @Override
    public SearchListType getListType() {
        return currentListType;
    }

    @Override
    public void setListType(SearchListType type) {
        this.currentListType = type;
    }

    @Override
    public void checkCurrentTab() {
        getMvpView().checkTab(currentListType);
    }

    /**
     * The adapter is built first because cleanList and onStop depend on it. A non-empty query
     * already held by the presenter is searched again with shouldLoadFromServer set to true.
     */
    @Override
    public void onViewCreated() {
        initAdapters();

        boolean searchTextNotEmpty = (currentSearchText != null && !currentSearchText.isEmpty());

        getMvpView().enableRefreshView(searchTextNotEmpty);
        if (searchTextNotEmpty) {
            loadFirstData(true);
        }
    }

    /**
     * Switching tabs always cancels pending requests and empties the list. With some text present,
     * page 0 is loaded for the new type. Without text, the invalid-query message is shown and both
     * spinners are hidden.
     */
    @Override
    public void changeChecked(SearchListType type) {
        setListType(type);

        // isEmpty is true for both null and "". A one-character query passes this check, but
        // search then rejects it and shows the invalid-query message.
        if (!TextUtils.isEmpty(currentSearchText)) {
            getMvpView().setScrollListenerEnabled(false);
            cleanList();
            getMvpView().cleanListDescription();
            getMvpView().hideListFooterProgress();

            loadFirstData(false);
        } else {
            getMvpView().setScrollListenerEnabled(false);
            cleanList();
            getMvpView().cleanListDescription();
            getMvpView().showThatQueryNotValidMessage();
            getMvpView().hideListFooterProgress();
            getMvpView().hideProgress();
        }
    }

    /**
     * Does the same reset as searchFirstItems, but keeps the current query and forces
     * shouldLoadFromServer to true.
     */
    @Override
    public void refreshList() {
        getMvpView().setScrollListenerEnabled(false);
        cleanList();
        getMvpView().cleanListDescription();
        getMvpView().hideListFooterProgress();

        loadFirstData(true);
    }

    /**
     * The list is reset before the new text is stored, so pending requests for the old query are
     * cancelled before the new one starts.
     */
    @Override
    public void searchFirstItems(String searchText) {
        getMvpView().setScrollListenerEnabled(false);
        cleanList();
        getMvpView().cleanListDescription();
        getMvpView().hideListFooterProgress();

        setSearchText(searchText);
        loadFirstData(false);
    }

    /**
     * Leaves the list in place. The response for pageNumber is appended by onSearchResultLoaded
     * instead of replacing the list.
     */
    @Override
    public void loadMore(int pageNumber) {
        getMvpView().showListFooterProgress();

        search(currentSearchText, pageNumber, false);
    }

    /**
     * Depends on initAdapters having run, because searchAdapter is null until then.
     */
    @Override
    public void onStop() {
        getMvpView().removeViewSelection();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Picks an action from the item type. For EPG items it also checks where the current time
     * falls against start and stop: a live event opens the channel, an upcoming one toggles a
     * reminder, and a finished one offers catch-up.
     */
    @Override
    public void onItemClick(Context context,
                            EventItem item,
                            float coverRatio) {
        SearchTypeResponse type = item.getType();
        if (type == SearchTypeResponse.EPG) {

            // Live means the event started at or before now and stops after now.
            if (item.getStop().getTime() > getCurrentTime()
                    && item.getStart().getTime() <= getCurrentTime()) {
                getMvpView().goToLiveFullscreen(item.getChannelId(), Settings.getInstance(context));
            } else if (item.getStart().getTime() > getCurrentTime()) {
                // For an upcoming event, a reminder that is already set is cancelled, and
                // otherwise a new one is created.
                if (item.isHasReminder()) {
                    if (getCurrentTime() < item.getStart().getTime()) {
                        removeReminder(context, item);
                    } else
                        getMvpView().showErrorDialog(Error.Codes.TV_GUIDE_CAN_NOT_UNSUBSCRIBE);
                } else if (getCurrentTime() < item.getStart().getTime()) {
                    createReminder(context, item);
                } else
                    getMvpView().showErrorDialog(Error.Codes.TV_GUIDE_CAN_NOT_SET_REMINDER);
            } else if (item.getStop().getTime() <= getCurrentTime()) {
                if (item.getAvailabilityTime() != null
                        && (item.getAvailabilityTime().getTime() > getCurrentTime())) {
                    EpgItemChannel channel = new EpgItemChannel(item.getChannelId(), item.getChannelName(), item.getLogo(), true);
                    EpgItemProgram program = new EpgItemProgram(item.getId(), item.getStart(), item.getStop(), item.getExpiryTime(), item.getTitle());
                    EpgEventResponse eventResponse = new EpgEventResponse(item.getId(), item.getDescription(), item.getThumbUrl(), item.getDash(), item.getCdn(), item.getAvailabilityTime());
                    getMvpView().showCatchupTimer(channel, program, eventResponse);
                }
                else if (item.isUnexpired(getCurrentTime())) {
                    getMvpView().goToCatchupFullscreen(item, Settings.getInstance(context));
                } else {
                    getMvpView().showErrorDialog(Error.Codes.EVENT_NO_LONGER_AVAILABLE);
                }
            }
        } else if (type == SearchTypeResponse.VOD) {
            getMvpView().showVodItemInfo(item.getId(), coverRatio);
        } else if (type == SearchTypeResponse.SERIES) {
            getMvpView().showSeriesInfo(item.getId(), coverRatio);
        } else
            Log.e(TAG, "Unknown search item type = " + type);
    }

    /**
     * VOD and series items open their info screens. Any other type is treated as an EPG event and
     * shown in the event info dialog.
     */
    @Override
    public void onItemLongClick(Context context,
                                EventItem item,
                                float coverRatio) {
        if (SearchTypeResponse.VOD == item.getType()) {
            getMvpView().showVodItemInfo(item.getId(), coverRatio);
        } else if (SearchTypeResponse.SERIES == item.getType()) {
            getMvpView().showSeriesInfo(item.getId(), coverRatio);
        } else {
            EpgItemChannel channel = new EpgItemChannel(item.getChannelId(), item.getChannelName(), item.getLogo(), true);
            EpgItemProgram program = new EpgItemProgram(item.getId(), item.getStart(), item.getStop(), item.getExpiryTime(), item.getTitle());
            program.setReminder(item.isHasReminder());
            String eventPreviewImageUrl = item.getThumbUrl();
            // When the item has no thumbnail, the default event preview image from the remote
            // resources is used.
            if (TextUtils.isEmpty(eventPreviewImageUrl))
                eventPreviewImageUrl = Settings.getInstance(context).getRemoteResources().getEventPreviewImageUrl();
            // Availability is fixed at new Date(0), a time already past, unlike the catch-up timer
            // path in onItemClick, which passes the item's availabilityTime.
            EpgEventResponse eventResponse =
                    new EpgEventResponse(item.getId(), item.getDescription(), eventPreviewImageUrl, item.getDash(), item.getCdn(), new Date(0));
            // This can throw IllegalStateException at the exact instants getTargetDialogType does
            // not cover.
            int eventDialogType = getTargetDialogType(item);
            // The last argument to showEventInfoDialog is true only on the VOD tab. On that tab,
            // an event that has already finished shows EVENT_IS_FINISHED instead of the dialog.
            if (currentListType == SearchListType.VOD
                    && item.getStop().getTime() < getCurrentTime()) {
                getMvpView().showErrorDialog(Error.Codes.EVENT_IS_FINISHED);
            } else if (currentListType == SearchListType.VOD) {
                getMvpView().showEventInfoDialog(channel, program, eventResponse, eventDialogType, true);
            } else {
                getMvpView().showEventInfoDialog(channel, program, eventResponse, eventDialogType, false);
            }
        }
    }

    /**
     * Finds the first item with the same channel id and event id, copies the program's reminder
     * flag onto it and redraws that row. If nothing matches, eventItem stays null and
     * indexOf(null) returns -1, which is passed to the view unchanged. channel.getId() must not be
     * null.
     */
    @Override
    public void updateEventReminder(EpgItemChannel channel, EpgItemProgram program) {
        EventItem eventItem = null;
        for (EventItem item : searchAdapterItems) {
            if (channel.getId().equals(item.getChannelId()) && program.getId().equals(item.getId())) {
                eventItem = item;
                item.setReminder(program.isHasReminder());
                break;
            }
        }
        getMvpView().updateItemViewReminder(searchAdapterItems.indexOf(eventItem), eventItem);
        getMvpView().updateEpgReminder(channel, program);
    }

    @Override
    public void onDestroyView() {
        // dispose, unlike the clear in cleanList, makes compositeDisposable dispose anything added
        // to it later. Searches started after this call never deliver their results.
        compositeDisposable.dispose();
    }

    /**
     * Only the stored text is cleared. The list and the view are left as they are.
     */
    @Override
    public void searchClearBtnClicked() {
        currentSearchText = "";
    }

    /**
     * Creates a new backing list with an initial capacity of 50 (five pages) and lets the view
     * build the adapter around it.
     */
    private void initAdapters() {
        searchAdapterItems = new ArrayList<>(ELEMENTS_COUNT_ON_PAGE * 5);
        searchAdapter = getMvpView().createSearchAdapter(searchAdapterItems);
    }

    /**
     * Shows the main progress and requests page 0. shouldLoadFromServer is passed through to the
     * use case unchanged.
     */
    private void loadFirstData( boolean shouldLoadFromServer) {
        getMvpView().showProgress();

        search(currentSearchText, FIRST_PAGE_NUMBER, shouldLoadFromServer);
    }

    private void cleanList() {
        // Requests still loading into the old list are dropped with it.
        compositeDisposable.clear();
        searchAdapterItems.clear();
        // The adapter reads this same list object, so it has to be told about the change to
        // redraw.
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Only queries of two or more characters are sent: "a" is rejected and "ab" is searched. For a
     * rejected query, the progress shown by loadFirstData is hidden along with showing the
     * message.
     */
    private void search(String searchText, int pageNumber, boolean shouldLoadFromServer) {
        if (isValidQuery(searchText)) {
            getMvpView().setQuery(searchText);
            getMvpView().enableRefreshView(true);

            search(searchText, pageNumber, ELEMENTS_COUNT_ON_PAGE, currentListType, shouldLoadFromServer);

            getMvpView().clearSearchFocus();
            getMvpView().requestTabFocus();
        } else {
            getMvpView().showThatQueryNotValidMessage();
            getMvpView().hideProgress();
        }
    }

    /**
     * Page 0 replaces the list and resets the scroll listener, adapter and description, while
     * later pages are appended. For example, with 23 hits and pages of 10, the list holds 10, then
     * 20, then 23 items, and the footer hides only after the third page.
     */
    private void onSearchResultLoaded(int pageNumber, SearchResponse response) {
        getMvpView().hideProgress();

        allItemsTotalCount = response.getTotalHits();

        if (pageNumber == FIRST_PAGE_NUMBER) {
            searchAdapterItems.clear();
            searchAdapterItems.addAll(response.getResults());
            getMvpView().setScrollListenerEnabled(true);
            // Passes the index of the last full page loaded. With 10 items, that is 0.
            getMvpView().resetListScrollListener(allItemsTotalCount, getCurrentPage(searchAdapterItems.size()));
            getMvpView().setListAdapter(searchAdapter);
            getMvpView().setListDescription(currentSearchText, allItemsTotalCount);
            // The footer spinner is shown after every first page and hidden just below if every
            // hit has already arrived.
            getMvpView().showListFooterProgress();
        } else {
            searchAdapterItems.addAll(response.getResults());
            searchAdapter.notifyDataSetChanged();
        }

        if (searchAdapterItems.size() == allItemsTotalCount) {
            getMvpView().hideListFooterProgress();
        }

        getMvpView().updateTopDividerVisibility(!searchAdapterItems.isEmpty());
    }

    /**
     * Both spinners are hidden so that neither stays on screen after a failed first or later page.
     */
    private void onLoadListError(Error.Codes error) {
        getMvpView().hideProgress();
        getMvpView().hideListFooterProgress();
        getMvpView().showErrorDialog(error);
    }

    private boolean isValidQuery(String searchText) {
        return searchText != null && searchText.length() > 1;
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Computes size / 10 - 1 and floors the result at 0. For example, 25 items give 1, while 10 or
     * 5 items give 0.
     */
    private int getCurrentPage(int size) {
        int pageNumber = size / ELEMENTS_COUNT_ON_PAGE - 1;
        return Math.max(FIRST_PAGE_NUMBER, pageNumber);
    }

    /**
     * The item is marked first, so the program copy carries the reminder flag. The method then
     * schedules the broadcast for the program start, saves the reminder, and lets
     * updateEventReminder refresh the row and the view's EPG.
     */
    private void createReminder(Context context, EventItem item) {
        item.setReminder(true);
        EpgItemChannel channel = new EpgItemChannel(item.getChannelId(), item.getChannelName(), item.getLogo(), true);
        EpgItemProgram program = new EpgItemProgram(
                item.getId()
                , item.getStart()
                , item.getStop()
                , item.getExpiryTime()
                , item.getTitle());
        program.setReminder(item.isHasReminder());
        Intent intent = reminderManager.createReminderBroadcastIntent(context, channel, program);
        reminderManager.setReminder(context, intent, program.getStartMillis());
        reminderManager.saveReminderToDb(context, channel, program);

        updateEventReminder(channel, program);
    }

    /**
     * Works like createReminder in reverse: it clears the flag, cancels the reminder using an
     * intent built the same way, deletes the stored record and refreshes the row.
     */
    private void removeReminder(Context context, EventItem item){
        item.setReminder(false);
        EpgItemChannel channel = new EpgItemChannel(item.getChannelId(), item.getChannelName(), item.getLogo(), true);
        EpgItemProgram program = new EpgItemProgram(
                item.getId()
                , item.getStart()
                , item.getStop()
                , item.getExpiryTime()
                , item.getTitle());
        program.setReminder(item.isHasReminder());
        Intent intent = reminderManager.createReminderBroadcastIntent(context, channel, program);
        reminderManager.cancelReminder(context, intent);
        reminderManager.removeReminderFromDb(context, channel, program);

        updateEventReminder(channel, program);
    }

    // 2: upcoming event, 1: live or still in catch-up, 0: finished without catch-up
    private int getTargetDialogType(EventItem eventItem) {
        // For example, an event starting in an hour gives 2, and one running now gives 1. One that
        // stopped an hour ago gives 1 if its expiry is tomorrow, and 0 if its expiry is null or
        // already past. When now equals the start exactly (with a later stop), or equals the stop,
        // no branch matches and the method throws.
        if (eventItem.getStart().getTime() > getCurrentTime()) {
            return 2;
        } else if (eventItem.getStop().getTime() > getCurrentTime()
                && eventItem.getStart().getTime() < getCurrentTime()) {
            return 1;
        } else if (eventItem.getStop().getTime() < getCurrentTime()) {
            if (eventItem.getExpiryTime() != null
                    && eventItem.getExpiryTime().getTime() > getCurrentTime()) {
                return 1;
            }
            return 0;
        }
        throw new IllegalStateException("Can't find event type");
    }

    /**
     * Each call adds one disposable, and finished subscriptions stay in compositeDisposable until
     * clear or dispose is called.
     */
    private void search(String searchText, int pageNumber, int itemCount, SearchListType type, boolean shouldLoadFromServer) {
        Log.d(TAG, "search");
        // Results are handled on the main thread, and cleanList and onDestroyView cancel the
        // request through compositeDisposable. pageNumber is captured per request. Errors are
        // cast to LoadDataException, so any other Throwable fails the cast.
        compositeDisposable.add(
                serverSearchRequestUseCase
                        .searchRequest(new Search(
                                searchText,
                                pageNumber,
                                itemCount,
                                type,
                                shouldLoadFromServer)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> onSearchResultLoaded(pageNumber, response),
                                error -> onLoadListError(((LoadDataException)error).getError())
                                )
        );
    }

}
