package com.selsatia.golive.dialog.vod.trailerlist;

import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.mvp.BasePresenter;

public class TrailerListPresenter extends BasePresenter<TrailerListContract.View> {

    public TrailerListPresenter(TrailerListContract.View mvpView) {
        super(mvpView);
    }

    public void loadTrailerList(VodItemInfo vodItemInfo) {
        throw new UnsupportedOperationException("TODO vod");
    }

    public void onListItemClick(VodItemInfo vodItemInfo, int position, String trailerCaption) {
        throw new UnsupportedOperationException("TODO vod");
    }
}
