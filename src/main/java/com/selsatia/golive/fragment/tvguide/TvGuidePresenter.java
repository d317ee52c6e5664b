package com.selsatia.golive.fragment.tvguide;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase;
import com.selsatia.golive.domain.usecase.GetEpgUseCase;
import com.selsatia.golive.mvp.BasePresenter;
import com.selsatia.golive.ui.epg.EpgProvider;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import javax.inject.Inject;

public class TvGuidePresenter extends BasePresenter<TvGuideContract.View> implements TvGuideContract.Presenter {

    private final GetEpgUseCase getEpgUseCase;
    private final GetEpgEventUseCase getEpgEventUseCase;

    @Inject
    public TvGuidePresenter(TvGuideContract.View mvpView, GetEpgUseCase getEpgUseCase, GetEpgEventUseCase getEpgEventUseCase) {
        super(mvpView);
        this.getEpgUseCase = getEpgUseCase;
        this.getEpgEventUseCase = getEpgEventUseCase;
    }

    @Override
    public void onResume() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onPause() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onViewCreated() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void reloadEpg(int reason) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void setEpgProvider(@NonNull EpgProvider epgProvider) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onOpenSideMenuBtnClick() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onSearchBtnClick() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onFilterItemClicked(@NonNull MenuItem item) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onEpgCellClick(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgItemProgram.ProgramType cellType) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onFilterBtnClick(@NonNull View root) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void updateProgramReminder(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void gotoFullscreenByDeviceRotation() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onEpgCellLongClick(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgItemProgram.ProgramType cellType, boolean isEventClickable) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onLoadMore(int lastVisibleChannelPosition) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public boolean canLoadMore() {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void launchWithCatchupTimerDialog(@NonNull EpgItemChannel channel, @NonNull EpgItemProgram program, @NonNull EpgEventResponse epgEventResponse) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void updateUi() {
        throw new UnsupportedOperationException("TODO guide");
    }
}
