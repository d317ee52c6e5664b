package com.selsatia.golive.fragment.vod.iteminfo.movie;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.player.d2g.DownloadTracker;

import dagger.android.support.DaggerFragment;

import java.util.Date;

import javax.inject.Inject;

/**
 * Movie details with play, trailers and the download-to-go controls.
 */
public class MovieItemInfoFragment extends DaggerFragment implements MovieItemInfoContract.View {
    private static final String KEY_ARG_VOD_ITEM_ID = "KEY_ARG_VOD_ITEM_ID";
    private static final String KEY_ARG_COVER_RATIO = "KEY_ARG_COVER_RATIO";
    private static final String KEY_ARG_USER_AUTHORISED = "is_user_authorised";

    @Inject MovieItemInfoContract.Presenter presenter;

    private String vodItemId;
    private float coverRatio;
    private boolean userAuthorised;
    private int d2gUiState = 1;

    public static void showFragment(Activity activity, String vodItemId, float coverRatio, boolean userAuthorised) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_VOD_ITEM_ID, vodItemId);
        args.putFloat(KEY_ARG_COVER_RATIO, coverRatio);
        args.putBoolean(KEY_ARG_USER_AUTHORISED, userAuthorised);
        SelsatiaFragmentActivity.startActivityWithFragment(activity, MovieItemInfoFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vodItemId = getArguments().getString(KEY_ARG_VOD_ITEM_ID);
        coverRatio = getArguments().getFloat(KEY_ARG_COVER_RATIO);
        userAuthorised = getArguments().getBoolean(KEY_ARG_USER_AUTHORISED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_item_info, container, false);
    }

    @Override
    public void showProgressBar() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void hideProgressBar() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void closePage() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void hideContent() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void showFullDescription() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void hideShortDescription() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void showConfirmDialog(int message, int positiveBtnTextRes, int negativeBtnTextRes,
                                  DialogInterface.OnClickListener onClickListener) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void startDownload(VodItemInfo vodItem, DownloadTracker downloadTracker,
                              DownloadTracker.DownloadTrackerCallback callback) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setDownloadProgress(float progress) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void updateLicense(VodItemInfo vodItem, DownloadTracker downloadTracker,
                              DownloadTracker.UpdateLicenseCallback callback) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setD2gLicenseExpiration(Date licenseExpiration) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setD2gUiVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setD2gLicenseExpirationVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setD2gRefreshLicenseVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void setScreenContentProportions(int coverPart, int textPart) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void animateTextShowing() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void playVodUrl(Parcelable eventItem) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void rotateRefreshLicenseBtn(boolean rotate) {
        throw new UnsupportedOperationException("TODO downloads");
    }

    @Override
    public void showContent() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void onAuthError() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void showErrorDialog(Error.Codes error) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void showVodDetails(VodItemInfo vodItem, int coverHeightPx) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void showTrailerListDialog(VodItemInfo vodItem) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void hideViewTrailerBtn() {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void setViewTrailerBtnListener(VodItemInfo vodItem) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public void setPlayMovieBtnListener(VodItemInfo vodItem) {
        throw new UnsupportedOperationException("TODO vod");
    }

    @Override
    public int getD2gUiState() {
        return d2gUiState;
    }

    @Override
    public void setD2gUiState(int d2gUiState) {
        throw new UnsupportedOperationException("TODO downloads");
    }
}
