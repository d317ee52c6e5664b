/*
 * Drives the programme guide: it pages channels in through GetEpgUseCase into the EpgProvider it
 * shares with the view, decides what a tap or long press on a programme does, and sets or clears
 * reminders through EpgReminderManager. The provider has to be set before onResume reads it,
 * either by the view's initEpgView calling setEpgProvider or by the presenter already holding one.
 * Each load replaces the channels when it starts at 0 and appends otherwise, then has the view
 * redraw at a given time and post a reload timer. Every request goes into disposables, so onPause
 * can drop them all.
 */
package com.selsatia.golive.fragment.tvguide;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsatia.golive.R;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase;
import com.selsatia.golive.domain.usecase.GetEpgUseCase;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.mvp.BasePresenter;
import com.selsatia.golive.ui.epg.EpgProvider;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;
import com.selsatia.golive.utils.EpgReminderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class TvGuidePresenter extends BasePresenter<TvGuideContract.View> implements TvGuideContract.Presenter {

    /**
     * Reasons of reloadEpg: the grid's cache time is over or the user pulled to refresh (the EPG
     * cache is dropped), or the screen is back (the cache serves while it is valid).
     */
    public static final int RELOAD_BY_TIMER = 0;
    /**
     * Private: only onResume reloads this way, and it is the one reason that keeps the cache.
     */
    private static final int RELOAD_ON_RESUME = 1;
    public static final int RELOAD_BY_USER = 2;
    /**
     * Page size, and the fewest channels a reload fetches.
     */
    private static final int CHANNELS_PER_PAGE = 20;

    private final GetEpgUseCase getEpgUseCase;
    private final GetEpgEventUseCase getEpgEventUseCase;
    private final EpgReminderManager reminderManager = new EpgReminderManager();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private EpgProvider epgProvider;
    /**
     * True from a load's start until it ends or is dropped; canLoadMore reads it so scrolling
     * doesn't start a second page.
     */
    private boolean loading;
    /**
     * Whether the last page came back full; a short page stops paging.
     */
    private boolean hasMore;

    @Inject
    public TvGuidePresenter(TvGuideContract.View mvpView, GetEpgUseCase getEpgUseCase, GetEpgEventUseCase getEpgEventUseCase) {
        super(mvpView);
        this.getEpgUseCase = getEpgUseCase;
        this.getEpgEventUseCase = getEpgEventUseCase;
    }

    /**
     * Loads the first page, at the live point, or again the pages loaded before.
     */
    @Override
    public void onResume() {
        getMvpView().disableSideMenuGestureForProgramArea(true);
        // If nothing is loaded yet, or the result was empty, the first page loads at now;
        // otherwise reloadEpg refetches the loaded channels with the cache kept and at the view's
        // current time.
        if (epgProvider.getLoadedChannels().isEmpty()) {
            getMvpView().showProgressView();
            load(0, CHANNELS_PER_PAGE, false, System.currentTimeMillis());
        } else {
            reloadEpg(RELOAD_ON_RESUME);
        }
    }

    /**
     * Drops the loads in flight, so no result reaches a view that is going away.
     */
    @Override
    public void onPause() {
        getMvpView().disableSideMenuGestureForProgramArea(false);
        // clear disposes the requests yet lets new ones be added later, unlike dispose; loading is
        // reset by hand because a disposed load never reaches doOnEvent.
        disposables.clear();
        loading = false;
        getMvpView().hideProgressView();
        getMvpView().hideBlockUiView();
    }

    @Override
    public void onViewCreated() {
        getMvpView().initEpgView(epgProvider);
    }

    @Override
    public void reloadEpg(int reason) {
        // Fetches at least one page and at least the channels already loaded: 45 loaded refetches
        // 45, and 7 loaded refetches 20. The view's current time stays the place to show.
        int count = Math.max(epgProvider.getLoadedChannels().size(), CHANNELS_PER_PAGE);
        load(0, count, reason != RELOAD_ON_RESUME, getMvpView().getTimeAtCurrentPositionMs());
    }

    /**
     * Loads count channels from position from and shows the grid at time showTime.
     */
    private void load(int from, int count, boolean dropCache, long showTime) {
        loading = true;
        // doOnEvent runs on success and error alike, so the flags and indicators reset whichever
        // way the load ends.
        disposables.add(getEpgUseCase.getEpg(from, count, dropCache)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((epg, throwable) -> {
                    loading = false;
                    getMvpView().hideProgressView();
                    getMvpView().hideRefreshIndicator();
                })
                .subscribe(epg -> {
                    // A load from 0 replaces what was loaded and a later page appends, so pages
                    // must arrive in order.
                    if (from == 0) {
                        epgProvider.getLoadedChannels().clear();
                    }
                    epgProvider.getLoadedChannels().addAll(epg.getChannels());
                    // Asking for 20 and getting 20 keeps paging on; getting 13 stops it.
                    hasMore = epg.getChannels().size() == count;
                    setNoChannelsMessageVisibility();
                    // Given as an offset from the provider's start, which the view adds back to
                    // scroll.
                    getMvpView().updateEpgView(showTime - getMvpView().getStartEpgTime());
                    getMvpView().setUpdateEpgCacheTimer(epg.getCacheExpirationTimeMins());
                }, this::onError));
    }

    private void setNoChannelsMessageVisibility() {
        getMvpView().setNoChannelsMessageVisibility(epgProvider.getChannels().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onError(Throwable throwable) {
        // Expects every error to be a LoadDataException; when an error dialog is already up, a
        // further failure shows nothing.
        Error.Codes error = ((LoadDataException) throwable).getError();
        if (error == Error.Codes.NOT_AUTHENTICATED) {
            getMvpView().hideTvGuide();
            getMvpView().showAuthError();
        } else if (!getMvpView().isErrorDialogExist()) {
            getMvpView().showErrorDialog(error);
        }
    }

    @Override
    public void setEpgProvider(@NonNull EpgProvider epgProvider) {
        this.epgProvider = epgProvider;
    }

    @Override
    public void onOpenSideMenuBtnClick() {
        getMvpView().openSideMenu();
    }

    @Override
    public void onSearchBtnClick() {
        getMvpView().showSearchFragment();
    }

    @Override
    public void onFilterItemClicked(@NonNull MenuItem item) {
        // Filtering redraws from channels already loaded, without a request, and returns to the
        // top.
        epgProvider.setEntitledOnly(item.getItemId() == R.id.filter_entitled);
        setNoChannelsMessageVisibility();
        getMvpView().notifyDataSetChanged();
        getMvpView().scrollToTop();
    }

    /**
     * On air: live fullscreen; upcoming: reminder on or off; aired: catch-up, its timer or
     * EVENT_NO_LONGER_AVAILABLE, as search does.
     */
    @Override
    public void onEpgCellClick(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgItemProgram.ProgramType cellType) {
        if (cellType == EpgItemProgram.ProgramType.LIVE) {
            getMvpView().goToLiveFullscreen(channel.getId(), Settings.getInstance(getMvpView().getContext()), false);
        } else if (cellType == EpgItemProgram.ProgramType.FUTURE) {
            updateProgramReminder(channel, program);
        } else {
            // Dialog type 0 has no effect here; loadEvent opens the event on this path.
            loadEvent(channel, program, TvGuideContract.LoaderInvocationType.BY_CLICK, 0);
        }
    }

    /**
     * Dialog type 2: upcoming, 1: on air or in catch-up, 0: finished.
     */
    @Override
    public void onEpgCellLongClick(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgItemProgram.ProgramType cellType, boolean isEventClickable) {
        // LIVE shares the last branch, so a programme on air gives 1.
        int dialogType = cellType == EpgItemProgram.ProgramType.FUTURE ? 2 : cellType == EpgItemProgram.ProgramType.PAST ? 0 : 1;
        loadEvent(channel, program, TvGuideContract.LoaderInvocationType.BY_LONG_CLICK, dialogType);
    }

    private void loadEvent(EpgItemChannel channel, EpgItemProgram program, TvGuideContract.LoaderInvocationType type, int dialogType) {
        // Shown while the event request runs; doOnEvent hides it on success or error.
        getMvpView().showBlockUiView();
        disposables.add(getEpgEventUseCase.getEpgEvent(channel.getId(), program.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((response, throwable) -> getMvpView().hideBlockUiView())
                .subscribe(response -> {
                    if (type == TvGuideContract.LoaderInvocationType.BY_LONG_CLICK) {
                        getMvpView().showEventInfoDialog(channel, program, response, dialogType);
                    } else {
                        openPastEvent(channel, program, response);
                    }
                }, this::onError));
    }

    private void openPastEvent(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse response) {
        long now = System.currentTimeMillis();
        // Order matters: an availability time still ahead shows the countdown first; only after
        // that does an expiry still ahead open playback; anything else, including a null expiry,
        // is no longer available. For example, availability already passed with expiry in one hour
        // opens fullscreen.
        if (response.getAvailabilityTime() != null && response.getAvailabilityTime().getTime() > now) {
            getMvpView().showCatchupTimer(channel, program, response);
        } else if (program.getExpiryTime() != null && program.getExpiryTime().getTime() > now) {
            getMvpView().goToFullscreen(EventItem.fromEpg(channel, program, response), Settings.getInstance(getMvpView().getContext()), false);
        } else {
            getMvpView().showErrorDialog(Error.Codes.EVENT_NO_LONGER_AVAILABLE);
        }
    }

    @Override
    public void onFilterBtnClick(@NonNull View root) {
        getMvpView().showFilterPopup(root);
    }

    /**
     * Sets or clears the reminder of an upcoming programme: alarm plus database row.
     */
    @Override
    public void updateProgramReminder(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program) {
        // A start at or before now can't be changed; the message depends on whether a reminder
        // would be removed or added.
        if (program.getStartMillis() <= System.currentTimeMillis()) {
            getMvpView().showErrorDialog(program.isHasReminder()
                    ? Error.Codes.TV_GUIDE_CAN_NOT_UNSUBSCRIBE : Error.Codes.TV_GUIDE_CAN_NOT_SET_REMINDER);
            return;
        }
        Context context = getMvpView().getContext();
        Intent intent = reminderManager.createReminderBroadcastIntent(context, channel, program);
        if (program.isHasReminder()) {
            reminderManager.cancelReminder(context, intent);
            reminderManager.removeReminderFromDb(context, channel, program);
        } else {
            reminderManager.setReminder(context, intent, program.getStartMillis());
            reminderManager.saveReminderToDb(context, channel, program);
        }
        // Flipped after the alarm and database change; updateUi then redraws so the cell's
        // reminder mark follows.
        program.setReminder(!program.isHasReminder());
        updateUi();
    }

    /**
     * Live fullscreen of the first channel shown.
     */
    @Override
    public void gotoFullscreenByDeviceRotation() {
        // Takes the first channel of the same list the grid draws; with no channels, nothing
        // happens.
        List<EpgItemChannel> channels = epgProvider.getChannels();
        if (!channels.isEmpty()) {
            getMvpView().goToLiveFullscreen(channels.get(0).getId(), Settings.getInstance(getMvpView().getContext()), true);
        }
    }

    /**
     * Loads the next page once the last channel shown is visible.
     */
    @Override
    public void onLoadMore(int lastVisibleChannelPosition) {
        // The view passes the row at the bottom edge: with 40 channels shown, row 39 or beyond
        // requests 20 more, starting at the loaded count.
        if (lastVisibleChannelPosition >= epgProvider.getChannels().size() - 1) {
            load(epgProvider.getLoadedChannels().size(), CHANNELS_PER_PAGE, false, getMvpView().getTimeAtCurrentPositionMs());
        }
    }

    @Override
    public boolean canLoadMore() {
        return hasMore && !loading;
    }

    @Override
    public void launchWithCatchupTimerDialog(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse epgEventResponse) {
        // Shows the countdown at once without loading the event; the response came with the
        // intent.
        getMvpView().showCatchupTimer(channel, program, epgEventResponse);
    }

    /**
     * Redraws the grid, so the on-air state follows the clock.
     */
    @Override
    public void updateUi() {
        getMvpView().notifyDataSetChanged();
    }
}
