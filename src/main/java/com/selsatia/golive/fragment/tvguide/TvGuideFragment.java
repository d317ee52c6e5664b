/*
 * Draws the programme guide in code: channel names and rows of programme cells are built as views,
 * grid's vertical scroll drives paging, and timeline's horizontal scroll stands for time through
 * minuteWidth and the provider's start time. The presenter hands its EpgProvider over through
 * initEpgView, and notifyDataSetChanged rebuilds every row from it. User events go to the injected
 * presenter, which calls back through the contract to redraw, scroll, show dialogs or start
 * players. A reload timer posted on grid asks for a reload when the cache expires.
 */
package com.selsatia.golive.fragment.tvguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.OnAuthErrorHandler;
import com.selsatia.golive.R;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.ui.epg.EpgProvider;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.Date;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/**
 * Channel x time programme grid: channel names on the left, one row of programme cells per channel,
 * each cell as wide as its programme lasts. getContext() of the contract is Fragment's own.
 */
public class TvGuideFragment extends DaggerFragment implements TvGuideContract.View {

    public static final String EVENT_INFO_TAG = "EventInfo";
    public static final String CATCHUP_TIMER_TAG = "CatchupTimer";
    /**
     * An hour of programme spans 240 dp; toPixels and getTimeAtCurrentPositionMs convert through
     * minuteWidth.
     */
    private static final int MINUTE_WIDTH_DP = 4;
    /**
     * Height of every channel row and name cell, and the divisor that turns vertical scroll into a
     * row index.
     */
    private static final int ROW_HEIGHT_DP = 48;

    @Inject
    TvGuideContract.Presenter presenter;

    private EpgProvider epgProvider;
    private SwipeRefreshLayout refresh;
    private NestedScrollView grid;
    private HorizontalScrollView timeline;
    private LinearLayout channelColumn;
    private LinearLayout rows;
    private View noChannels;
    private View progress;
    private View blockUi;
    /**
     * Pixels per minute, kept as a float: 4 dp at density 2.625 is 10.5 px.
     */
    private float minuteWidth;
    private int rowHeight;
    /**
     * A single instance is kept in a field because removeCallbacks matches the Runnable that was
     * posted, which lets setUpdateEpgCacheTimer and onPause cancel it.
     */
    private final Runnable reloadTask = () -> presenter.reloadEpg(TvGuidePresenter.RELOAD_BY_TIMER);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sizes come first: the scroll listener divides by rowHeight, and the grid draws with
        // minuteWidth.
        float density = getResources().getDisplayMetrics().density;
        minuteWidth = MINUTE_WIDTH_DP * density;
        rowHeight = (int) (ROW_HEIGHT_DP * density);
        refresh = view.findViewById(R.id.tv_guide_refresh);
        refresh.setOnRefreshListener(() -> presenter.reloadEpg(TvGuidePresenter.RELOAD_BY_USER));
        grid = view.findViewById(R.id.tv_guide_grid);
        timeline = view.findViewById(R.id.tv_guide_timeline);
        channelColumn = view.findViewById(R.id.tv_guide_channels);
        rows = view.findViewById(R.id.tv_guide_rows);
        noChannels = view.findViewById(R.id.tv_guide_no_channels);
        progress = view.findViewById(R.id.tv_guide_progress);
        blockUi = view.findViewById(R.id.tv_guide_block);
        view.findViewById(R.id.tv_guide_menu).setOnClickListener(v -> presenter.onOpenSideMenuBtnClick());
        view.findViewById(R.id.tv_guide_search).setOnClickListener(v -> presenter.onSearchBtnClick());
        view.findViewById(R.id.tv_guide_filter).setOnClickListener(presenter::onFilterBtnClick);
        // Vertical scroll drives paging: (y + visible height) / rowHeight is the row at the bottom
        // edge, so y 1000, height 1500 and rowHeight 126 give row 19. canLoadMore stops this while
        // a load runs or after the last page.
        grid.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (presenter.canLoadMore()) {
                presenter.onLoadMore((y + grid.getHeight()) / rowHeight);
            }
        });
        // Lets the presenter give its EpgProvider, or take a new one through initEpgView, before
        // onResume's first load reads it.
        presenter.onViewCreated();
        // Opened from a link to a programme not yet in catch-up: its countdown, once.
        Intent intent = requireActivity().getIntent();
        if (intent.hasExtra(GuideActivity.EXTRA_EVENT)) {
            presenter.launchWithCatchupTimerDialog((EpgItemChannel) intent.getSerializableExtra(GuideActivity.EXTRA_CHANNEL),
                    (EpgItemProgram) intent.getSerializableExtra(GuideActivity.EXTRA_PROGRAM),
                    (EpgEventResponse) intent.getSerializableExtra(GuideActivity.EXTRA_EVENT));
            // The activity's intent outlives this view, so the extra is removed; a recreated view
            // then finds no EXTRA_EVENT.
            intent.removeExtra(GuideActivity.EXTRA_EVENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getMenuManager().setMenuHeaderTitle(getString(R.string.menu_tv_guide), null);
        getMenuManager().selectMenuItem(MenuManager.MenuItem.TV_GUIDE);
        // Loads the first page or reloads; a successful load posts a new reload timer.
        presenter.onResume();
    }

    /**
     * The reload timer runs only while the screen is shown; onResume reloads anyway.
     */
    @Override
    public void onPause() {
        grid.removeCallbacks(reloadTask);
        presenter.onPause();
        super.onPause();
    }

    private GuideActivity getGuideActivity() {
        // This fragment expects a GuideActivity host; any other host fails this cast.
        return (GuideActivity) requireActivity();
    }

    private MenuManager getMenuManager() {
        return getGuideActivity().getMenuManager();
    }

    /**
     * Called by GuideActivity when the device is turned to landscape.
     */
    public void gotoFullscreenByDeviceRotation() {
        presenter.gotoFullscreenByDeviceRotation();
    }

    @Override
    public void showSearchFragment() {
        getMenuManager().open(MenuManager.MenuItem.SEARCH);
    }

    /**
     * The grid has one zoom level.
     */
    @Override
    public void setDefaultZoomLevel() {
    }

    @Override
    public void setNoChannelsMessageVisibility(int visibility) {
        noChannels.setVisibility(visibility);
    }

    @Override
    public void openSideMenu() {
        getGuideActivity().openSideMenu();
    }

    @Override
    public void scrollToTop() {
        grid.scrollTo(0, 0);
    }

    @Override
    public void hideTvGuide() {
        grid.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(@NonNull Error.Codes error) {
        // Shown under ErrorDialog.TAG, the tag isErrorDialogExist looks for.
        ErrorDialog.newInstance(error).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public void setUpdateEpgCacheTimer(int cacheExpirationTimeMins) {
        // Replaces any earlier timer, so only one reload stays pending; 30 minutes posts it
        // 1,800,000 ms later, computed as a long.
        grid.removeCallbacks(reloadTask);
        grid.postDelayed(reloadTask, cacheExpirationTimeMins * 60_000L);
    }

    @Override
    public void updateEpgView(long epgStartOffset) {
        // epgStartOffset is measured from the provider's start, so adding it back gives the
        // absolute time to scroll to after the redraw.
        notifyDataSetChanged();
        scrollToTime(getStartEpgTime() + epgStartOffset);
    }

    @Override
    public void disableSideMenuGestureForProgramArea(boolean isDisable) {
        getGuideActivity().disableSideMenuGesture(isDisable);
    }

    @Override
    public void initEpgView(@Nullable EpgProvider epgProvider) {
        // If the presenter has no provider yet, a new one is made and handed back so both share
        // it; otherwise the view takes the presenter's provider, loaded channels included.
        if (epgProvider == null) {
            epgProvider = new EpgProvider();
            presenter.setEpgProvider(epgProvider);
        }
        this.epgProvider = epgProvider;
    }

    @Override
    public void showEventInfoDialog(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse eventResponse, int dialogType) {
        // dialogType indexes the event_info_status array, so it must be within its length; the
        // presenter passes 0, 1 or 2.
        String message = program.getTitle() + "\n" + channel.getName() + ", " + time(program.getStart()) + " - " + time(program.getStop())
                + "\n" + getResources().getStringArray(R.array.event_info_status)[dialogType] + "\n\n" + eventResponse.getDescription();
        ErrorDialog.newInstance(message).showIfNeeded(getParentFragmentManager(), EVENT_INFO_TAG);
    }

    private String time(Date date) {
        return DateFormat.getTimeFormat(requireContext()).format(date);
    }

    @Override
    public void scrollToLivePoint() {
        scrollToTime(System.currentTimeMillis());
    }

    @Override
    public void scrollToTime(long programStartTime) {
        // Posted, so it runs after the calls now on the main thread, such as the redraw in
        // updateEpgView; an offset of 90 minutes at 10.5 px per minute scrolls to x 945.
        timeline.post(() -> timeline.scrollTo(toPixels(programStartTime - getStartEpgTime()), 0));
    }

    /**
     * Draws the rows again from the provider.
     */
    @Override
    public void notifyDataSetChanged() {
        // Both columns are emptied and refilled in one order, so name i lines up with row i.
        channelColumn.removeAllViews();
        rows.removeAllViews();
        long start = getStartEpgTime();
        // One clock reading styles the whole pass; clicks read the clock again, so a cell's type
        // at click time can differ from how it was drawn.
        long now = System.currentTimeMillis();
        for (EpgItemChannel channel : epgProvider.getChannels()) {
            channelColumn.addView(cell(channel.getName()), LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
            LinearLayout row = new LinearLayout(requireContext());
            // end is where the previous programme stopped, starting at the grid's start, so each
            // margin fills the gap before a programme.
            long end = start;
            for (EpgItemProgram program : channel.getPrograms()) {
                EpgItemProgram.ProgramType type = program.getType(now);
                TextView cell = cell(program.isHasReminder() ? "\u23F0 " + program.getTitle() : program.getTitle());
                cell.setTag(program.getId());
                // Past programmes are dimmed, the live one is bold, and future ones are plain.
                cell.setAlpha(type == EpgItemProgram.ProgramType.PAST ? 0.5f : 1f);
                cell.setTypeface(null, type == EpgItemProgram.ProgramType.LIVE ? Typeface.BOLD : Typeface.NORMAL);
                cell.setOnClickListener(v -> presenter.onEpgCellClick(channel, program, program.getType(System.currentTimeMillis())));
                cell.setOnLongClickListener(v -> {
                    presenter.onEpgCellLongClick(channel, program, program.getType(System.currentTimeMillis()), channel.isEntitled());
                    return true;
                });
                // Width is the programme's length and the margin is the gap since the previous
                // end: a programme that is first in its row, starts 30 minutes after the grid
                // start and lasts 45 minutes gets a 315 px margin and a 472 px width at 10.5 px
                // per minute.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(toPixels(program.getStop().getTime() - program.getStartMillis()), rowHeight);
                params.leftMargin = toPixels(program.getStartMillis() - end);
                end = program.getStop().getTime();
                row.addView(cell, params);
            }
            rows.addView(row, LinearLayout.LayoutParams.WRAP_CONTENT, rowHeight);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(requireContext());
        cell.setText(text);
        cell.setSingleLine();
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setBackgroundResource(android.R.drawable.btn_default);
        return cell;
    }

    private int toPixels(long millis) {
        // Minutes are taken as a float, then truncated: 90,000 ms is 1.5 minutes, or 15.75 px at
        // 10.5 px per minute, drawn as 15.
        return (int) (millis / 60_000f * minuteWidth);
    }

    @Override
    public void goToFullscreen(@NonNull Parcelable fullScreenExtras, @NonNull Settings settingsInstance, boolean isByDeviceRotation) {
        getGuideActivity().startPlayer(VodCatchupPlayerActivity.newIntent(requireContext(), fullScreenExtras, !isByDeviceRotation, true));
    }

    @Override
    public long getStartEpgTime() {
        return epgProvider.getStartTime();
    }

    @Override
    public void showAuthError() {
        ((OnAuthErrorHandler) requireActivity()).onAuthError();
    }

    @Override
    public void showCatchupTimer(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse epgEventResponse) {
        ErrorDialog.newInstance(getString(R.string.catchup_timer_message, program.getTitle(), time(epgEventResponse.getAvailabilityTime())))
                .showIfNeeded(getParentFragmentManager(), CATCHUP_TIMER_TAG);
    }

    @Override
    public void hideBlockUiView() {
        blockUi.setVisibility(View.GONE);
    }

    @Override
    public void showBlockUiView() {
        blockUi.setVisibility(View.VISIBLE);
    }

    /**
     * The onboarding overlay is the block-UI view.
     */
    @Override
    public void userGuideComeToScreen(int mode) {
        showBlockUiView();
    }

    @Override
    public void userGuideGoOutOfScreen(int mode) {
        hideBlockUiView();
    }

    @Override
    public long getTimeAtCurrentPositionMs() {
        // Inverse of toPixels: scroll x 945 at 10.5 px per minute is 90 minutes, which is the
        // start time plus 5,400,000 ms; reloads show the grid at this time again.
        return getStartEpgTime() + (long) (timeline.getScrollX() / minuteWidth * 60_000);
    }

    @Override
    public void hideProgressView() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshIndicator() {
        refresh.setRefreshing(false);
    }

    @Override
    public void goToLiveFullscreen(@NonNull String channelId, @NonNull Settings settings, boolean byDeviceRotation) {
        getGuideActivity().startPlayer(VideoPlayerActivity.newIntent(requireContext(), channelId, byDeviceRotation));
    }

    @Override
    public void showProgressView() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isErrorDialogExist() {
        // Only ErrorDialog.TAG counts; event-info and catch-up dialogs use their own tags and
        // don't hold back error dialogs.
        return getParentFragmentManager().findFragmentByTag(ErrorDialog.TAG) != null;
    }

    @Override
    public void showFilterPopup(@NonNull View root) {
        PopupMenu popup = new PopupMenu(requireContext(), root);
        popup.inflate(R.menu.tv_guide_filter);
        // Ticks the entry for the provider's current filter; a pick goes to the presenter, which
        // sets the filter and redraws.
        popup.getMenu().findItem(epgProvider.isEntitledOnly() ? R.id.filter_entitled : R.id.filter_all).setChecked(true);
        popup.setOnMenuItemClickListener(item -> {
            presenter.onFilterItemClicked(item);
            return true;
        });
        popup.show();
    }
}
