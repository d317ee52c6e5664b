package com.selsatia.golive.fragment.tvguide;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.ui.epg.EpgProvider;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/**
 * Channel x time programme grid. getContext() of the contract is Fragment's own.
 */
public class TvGuideFragment extends DaggerFragment implements TvGuideContract.View {

    @Inject
    TvGuideContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv_guide, container, false);
    }

    @Override
    public void showSearchFragment() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void setDefaultZoomLevel() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void setNoChannelsMessageVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void openSideMenu() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void scrollToTop() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void hideTvGuide() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showErrorDialog(@NonNull Error.Codes error) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void setUpdateEpgCacheTimer(int cacheExpirationTimeMins) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void updateEpgView(long epgStartOffset) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void disableSideMenuGestureForProgramArea(boolean isDisable) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void initEpgView(@Nullable EpgProvider epgProvider) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showEventInfoDialog(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse eventResponse, int dialogType) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void scrollToLivePoint() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void scrollToTime(long programStartTime) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void notifyDataSetChanged() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void goToFullscreen(@NonNull Parcelable fullScreenExtras, @NonNull Settings settingsInstance, boolean isByDeviceRotation) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public long getStartEpgTime() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showAuthError() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showCatchupTimer(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse epgEventResponse) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void hideBlockUiView() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showBlockUiView() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void userGuideComeToScreen(int mode) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void userGuideGoOutOfScreen(int mode) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public long getTimeAtCurrentPositionMs() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void hideProgressView() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void hideRefreshIndicator() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void goToLiveFullscreen(@NonNull String channelId, @NonNull Settings settings, boolean byDeviceRotation) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showProgressView() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public boolean isErrorDialogExist() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void showFilterPopup(@NonNull View root) {
        throw new UnsupportedOperationException("TODO guide");
    }
}
