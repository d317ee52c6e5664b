package com.selsatia.golive.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.adapter.SearchAdapter;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchFragment extends DaggerFragment implements SearchContract.View {

    @Inject SearchContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void showProgress() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void hideProgress() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showListFooterProgress() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void hideListFooterProgress() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showErrorDialog(Error.Codes error) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public SearchAdapter createSearchAdapter(ArrayList<EventItem> ongoingItems) {
        return new SearchAdapter(requireContext(), ongoingItems);
    }

    @Override
    public void setListAdapter(ArrayAdapter<EventItem> adapter) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void enableRefreshView(boolean isEnabled) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showVodItemInfo(String vodItemId, float coverRatio) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showSeriesInfo(String seriesId, float coverRatio) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showEventInfoDialog(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse eventResponse, int dialogType, boolean isUsePreviewLoader) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showCatchupTimer(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse eventResponse) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void goToCatchupFullscreen(EventItem event, Settings settings) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void goToLiveFullscreen(String channelId, Settings settings) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void switchOffTab(int viewId) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void switchOffTabs() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void setHint(int stringId) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void setQuery(String query) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void clearSearchFocus() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void setListDescription(String searchText, int totalItemCount) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void requestTabFocus() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void updateTopDividerVisibility(boolean visible) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void initTabsSwitcher() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void updateEpgReminder(EpgItemChannel channel, EpgItemProgram program) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void setScrollListenerEnabled(boolean isEnabled) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void resetListScrollListener(int totalItemCount, int nextPage) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void removeViewSelection() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void checkTab(SearchListType listType) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void cleanListDescription() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showThatQueryNotValidMessage() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void updateItemViewReminder(int position, EventItem item) {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
