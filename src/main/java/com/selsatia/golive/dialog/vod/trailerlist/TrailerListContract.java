/*
 * Declares what the trailer list dialog's presenter can ask its view to do: show the trailers,
 * start playing one, or close.
 */
package com.selsatia.golive.dialog.vod.trailerlist;

import android.os.Parcelable;

import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.mvp.BaseContract;

public interface TrailerListContract extends BaseContract {

    interface View extends BaseContract.BaseView {
        void showTrailerList(VodItemInfo vodItemInfo);

        void playVodUrl(Parcelable parcelable);

        void dismissDialog();
    }
}
