/*
 * Connects the trailer list view to playback. Loading hands the whole VodItemInfo to the view, and
 * a click turns one position into a playable trailer item.
 */
package com.selsatia.golive.dialog.vod.trailerlist;

import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.mvp.BasePresenter;

public class TrailerListPresenter extends BasePresenter<TrailerListContract.View> {

    public TrailerListPresenter(TrailerListContract.View mvpView) {
        super(mvpView);
    }

    public void loadTrailerList(VodItemInfo vodItemInfo) {
        getMvpView().showTrailerList(vodItemInfo);
    }

    public void onListItemClick(VodItemInfo vodItemInfo, int position, String trailerCaption) {
        // The trailer item for the clicked position and caption comes from
        // EventItem.getTrailerFromVod, and playback starts before the dialog closes.
        getMvpView().playVodUrl(EventItem.getTrailerFromVod(vodItemInfo, position, trailerCaption));
        getMvpView().dismissDialog();
    }
}
