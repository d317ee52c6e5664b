/*
 * Shows one VOD movie's details as the passive view of a presenter. The fragment finds its views
 * and gives the item id to the presenter, which calls back through the contract methods to show
 * progress, fill text and images, and drive the download-to-go controls. Download and licence
 * actions are passed straight to the DownloadTracker the presenter supplies. The one piece of
 * local state is d2gUiState, a 1-6 index into three parallel tables. Those tables set the state
 * button's label and whether it is enabled, the delete button's role, and the code each click
 * sends back. Error dialogs are posted to the main thread.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsatia.golive.App;
import com.selsatia.golive.OnAuthErrorHandler;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.dialog.vod.trailerlist.TrailerListDialog;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.player.d2g.DownloadTracker;
import com.selsatia.golive.utils.animation.AnimateUtil;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import dagger.android.support.DaggerFragment;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Movie details with play, trailers and the download-to-go controls.
 */
public class MovieItemInfoFragment extends DaggerFragment implements MovieItemInfoContract.View {
    /**
     * Argument keys written by showFragment and read back in onCreate.
     */
    private static final String KEY_ARG_VOD_ITEM_ID = "KEY_ARG_VOD_ITEM_ID";
    private static final String KEY_ARG_USER_AUTHORISED = "is_user_authorised";

    /** Per D2G UI state (1-6): the state button's text, and the code it sends (-1: disabled). */
    private static final int[] D2G_STATE_TEXTS = {0, R.string.vod_info_d2g_download, R.string.vod_info_d2g_waiting,
            R.string.vod_info_d2g_pause, R.string.vod_info_d2g_resume, R.string.vod_info_d2g_downloaded,
            R.string.vod_info_d2g_preparing};
    /**
     * Parallel to D2G_STATE_TEXTS: state 1 sends 0, state 3 sends 2 and state 4 sends 3. States 2,
     * 5 and 6 hold -1, so setD2gUiState disables the button in those states.
     */
    private static final int[] D2G_STATE_CODES = {-1, 0, -1, 2, 3, -1, -1};
    /** Per D2G UI state: the code of the delete button, 0 delete, 1 cancel, -1 hidden. */
    private static final int[] D2G_DELETE_CODES = {-1, -1, 1, 1, 1, 0, -1};

    /**
     * DaggerFragment injects during attach, so this is set before onCreate uses it.
     */
    @Inject MovieItemInfoContract.Presenter presenter;

    /**
     * Bound to the main looper so showErrorDialog can be called from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String vodItemId;
    /**
     * Starts at 1, the download state, and changes only through setD2gUiState. The click handlers
     * index the code tables with its value at click time.
     */
    private int d2gUiState = 1;

    /**
     * Kept so later calls can look up views that are found only when needed: the title, rating,
     * play button and the two column layouts.
     */
    private View rootView;
    private View contentContainer;
    private View progressBar;
    private ImageView ivCover;
    private TextView tvShortDescription;
    private TextView tvFullDescription;
    private View btnViewTrailer;
    private View layoutD2g;
    private TextView btnD2gState;
    private TextView btnD2gDelete;
    private ProgressBar pbD2gProgress;
    private View layoutD2gLicense;
    private TextView tvD2gLicenseExpiration;
    private View ivD2gRefreshLicense;

    /**
     * The cover ratio is not passed on: the details bring their covers.
     */
    public static void showFragment(Activity activity, String vodItemId, float coverRatio, boolean userAuthorised) {
        // Only the id and the authorisation flag go into the arguments that onCreate reads back.
        Bundle args = new Bundle();
        args.putString(KEY_ARG_VOD_ITEM_ID, vodItemId);
        args.putBoolean(KEY_ARG_USER_AUTHORISED, userAuthorised);
        SelsatiaFragmentActivity.startActivityWithFragment(activity, MovieItemInfoFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument leaves this null, and it is passed as is to loadVodDetails.
        vodItemId = getArguments().getString(KEY_ARG_VOD_ITEM_ID);
        // The presenter gets the shared download tracker and the flag from showFragment before any
        // view exists.
        presenter.onCreate(App.getInstance().getD2gFactory().getDownloadTracker(),
                getArguments().getBoolean(KEY_ARG_USER_AUTHORISED));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movie_item_info, container, false);
        contentContainer = rootView.findViewById(R.id.content_container);
        progressBar = rootView.findViewById(R.id.pb_loading);
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvShortDescription = rootView.findViewById(R.id.tv_short_description);
        // A tap on the short description leaves the decision to expand with the presenter.
        tvShortDescription.setOnClickListener(v -> presenter.showFullDescription());
        tvFullDescription = rootView.findViewById(R.id.tv_full_description);
        btnViewTrailer = rootView.findViewById(R.id.btn_view_trailer);
        layoutD2g = rootView.findViewById(R.id.layout_d2g);
        btnD2gState = rootView.findViewById(R.id.btn_d2g_state);
        btnD2gDelete = rootView.findViewById(R.id.btn_d2g_delete);
        pbD2gProgress = rootView.findViewById(R.id.pb_d2g_progress);
        layoutD2gLicense = rootView.findViewById(R.id.layout_d2g_license);
        tvD2gLicenseExpiration = rootView.findViewById(R.id.tv_d2g_license_expiration);
        ivD2gRefreshLicense = rootView.findViewById(R.id.iv_d2g_refresh_license);
        // Finishes the host activity, then replaces its default exit with a no-change enter and a
        // slide-right exit. overridePendingTransition must come after finish to apply to that
        // exit.
        rootView.findViewById(R.id.iv_btn_back).setOnClickListener(v -> {
            requireActivity().finish();
            requireActivity().overridePendingTransition(R.anim.no_change, R.anim.exit_to_right);
        });

        // Both presenter calls come after every view field is assigned, because the presenter may
        // at once call view methods that use those fields.
        presenter.onCreateView();
        presenter.loadVodDetails(vodItemId);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the views still exist.
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void closePage() {
        requireActivity().finish();
    }

    @Override
    public void hideContent() {
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showFullDescription() {
        tvFullDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShortDescription() {
        tvShortDescription.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmDialog(int message, int positiveBtnTextRes, int negativeBtnTextRes,
                                  DialogInterface.OnClickListener onClickListener) {
        // Both buttons share one listener, which tells them apart by its which argument
        // (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(positiveBtnTextRes, onClickListener)
                .setNegativeButton(negativeBtnTextRes, onClickListener)
                .show();
    }

    @Override
    public void startDownload(VodItemInfo vodItem, DownloadTracker downloadTracker,
                              DownloadTracker.DownloadTrackerCallback callback) {
        // The view only forwards the call; the tracker and the callback both come from the
        // presenter, which learns the outcome through the callback.
        downloadTracker.startDownload(vodItem, callback);
    }

    @Override
    public void setDownloadProgress(float progress) {
        // Scales the fraction to a percentage and truncates it: 0.456 gives 45, and 1.0 gives 100.
        pbD2gProgress.setProgress((int) (progress * 100));
    }

    @Override
    public void updateLicense(VodItemInfo vodItem, DownloadTracker downloadTracker,
                              DownloadTracker.UpdateLicenseCallback callback) {
        downloadTracker.updateLicense(vodItem, callback);
    }

    @Override
    public void setD2gLicenseExpiration(Date licenseExpiration) {
        // Formatted with the default locale's default date and time style.
        tvD2gLicenseExpiration.setText(getString(R.string.vod_info_d2g_license_expiration,
                DateFormat.getDateTimeInstance().format(licenseExpiration)));
    }

    @Override
    public void setD2gUiVisibility(int visibility) {
        layoutD2g.setVisibility(visibility);
    }

    @Override
    public void setD2gLicenseExpirationVisibility(int visibility) {
        layoutD2gLicense.setVisibility(visibility);
    }

    @Override
    public void setD2gRefreshLicenseVisibility(int visibility) {
        ivD2gRefreshLicense.setVisibility(visibility);
    }

    /**
     * Phones get (1, 1); tablets (1, 2) unless the cover is portrait.
     */
    @Override
    public void setScreenContentProportions(int coverPart, int textPart) {
        ((LinearLayout.LayoutParams) rootView.findViewById(R.id.layout_cover_column).getLayoutParams()).weight = coverPart;
        ((LinearLayout.LayoutParams) rootView.findViewById(R.id.layout_text_column).getLayoutParams()).weight = textPart;
        // New weights take effect only after a layout pass. The casts require both columns to be
        // children of a LinearLayout.
        contentContainer.requestLayout();
    }

    @Override
    public void animateTextShowing() {
        AnimateUtil.animateTextShowing(tvFullDescription);
    }

    @Override
    public void playVodUrl(Parcelable eventItem) {
        // BaseContentActivity.REQUEST_CODE_DEFAULT, so the host sees a player's expired session.
        requireActivity().startActivityForResult(VodCatchupPlayerActivity.newIntent(getContext(), eventItem, true, true), 99);
    }

    @Override
    public void rotateRefreshLicenseBtn(boolean rotate) {
        if (rotate) {
            // Pivots on the view's centre (0.5 relative to itself) and makes one full turn every
            // 1000 ms. It repeats until a call with false clears it.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            ivD2gRefreshLicense.startAnimation(spin);
        } else {
            ivD2gRefreshLicense.clearAnimation();
        }
    }

    @Override
    public void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthError() {
        // The auth error reaches the host only when it implements OnAuthErrorHandler; otherwise it
        // is dropped.
        if (getActivity() instanceof OnAuthErrorHandler) {
            ((OnAuthErrorHandler) getActivity()).onAuthError();
        }
    }

    /**
     * Posted: licence callbacks call it from the tracker's thread. An offline load can pass null.
     */
    @Override
    public void showErrorDialog(Error.Codes error) {
        // A null code is shown as UNSPECIFIED_ERROR. The dialog is built and shown later, on the
        // main thread.
        handler.post(() -> ErrorDialog.newInstance(error == null ? Error.Codes.UNSPECIFIED_ERROR : error)
                .showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG));
    }

    @Override
    public void showVodDetails(VodItemInfo vodItem, int coverHeightPx) {
        ((TextView) rootView.findViewById(R.id.tv_fragment_title)).setText(vodItem.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_rating)).setText(vodItem.getRating());
        ((TextView) rootView.findViewById(R.id.tv_year)).setText(vodItem.getReleaseDate());
        ((TextView) rootView.findViewById(R.id.tv_runtime)).setText(vodItem.getRuntime());
        ((TextView) rootView.findViewById(R.id.tv_genres)).setText(vodItem.getGenres());
        // Set as a CharSequence, so any styling in it is kept.
        tvShortDescription.setText(vodItem.getShortDescription());
        tvFullDescription.setText(vodItem.getFullDescription());
        setInfo(R.id.tv_country, R.string.vod_info_country, vodItem.getCountry());
        setInfo(R.id.tv_stars, R.string.vod_info_stars, vodItem.getCast());
        setInfo(R.id.tv_director, R.string.vod_info_director, vodItem.getDirector());
        setInfo(R.id.tv_writers, R.string.vod_info_writers, vodItem.getWriter());
        // Voices and subtitles are set only when there is a movie; without one, those rows keep
        // their state from the layout.
        if (vodItem.getMovie() != null) {
            setInfo(R.id.tv_voices, R.string.vod_info_voices, vodItem.getMovie().getVoices());
            setInfo(R.id.tv_subtitles, R.string.vod_info_subtitles, vodItem.getMovie().getSubtitles());
        }

        // The height is set before the image loads, so the layout reserves it and the loader gets
        // the same value.
        ivCover.getLayoutParams().height = coverHeightPx;
        // Only the first cover is used, for both the cover and the blurred background. With no
        // covers, both image views are left untouched.
        if (vodItem.getCovers() != null && !vodItem.getCovers().isEmpty()) {
            String uri = vodItem.getCovers().get(0).getUri();
            ImageDownloadManager.showVodCoverWithAnimation(ivCover, null, uri, coverHeightPx);
            ImageDownloadManager.showBlurBackgroundWithAnimation(rootView.findViewById(R.id.iv_blur_background), uri);
        }

        // These handlers read d2gUiState when clicked, not when they are set. For example, after
        // setD2gUiState(3) a state-button click sends 2 and a delete click sends 1.
        btnD2gState.setOnClickListener(v -> presenter.onBtnDownloadStateClick(vodItem,
                D2G_STATE_CODES[d2gUiState], Settings.getInstance(getContext())));
        btnD2gDelete.setOnClickListener(v -> presenter.onDeleteD2gSourceClick(vodItem, D2G_DELETE_CODES[d2gUiState]));
        // A tap on the refresh icon asks the presenter to update the licence for this item.
        ivD2gRefreshLicense.setOnClickListener(v -> presenter.updateLicense(vodItem));
    }

    /**
     * "Label: value", or hidden without a value.
     */
    private void setInfo(int viewId, int labelRes, String value) {
        TextView view = rootView.findViewById(viewId);
        // isEmpty treats both null and "" as no value.
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            // Builds the label text, then ": ", then the value.
            view.setText(getString(labelRes) + ": " + value);
        }
    }

    @Override
    public void showTrailerListDialog(VodItemInfo vodItem) {
        Bundle args = new Bundle();
        // The item goes to the dialog as a Serializable argument.
        args.putSerializable(TrailerListDialog.ARG_VOD_INFO, vodItem);
        TrailerListDialog dialog = new TrailerListDialog();
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), TrailerListDialog.TAG);
    }

    @Override
    public void hideViewTrailerBtn() {
        btnViewTrailer.setVisibility(View.GONE);
    }

    @Override
    public void setViewTrailerBtnListener(VodItemInfo vodItem) {
        // The localised trailer caption is passed along with the item.
        btnViewTrailer.setOnClickListener(v -> presenter.onBtnViewTrailerClick(vodItem, getString(R.string.vod_info_trailer)));
    }

    @Override
    public void setPlayMovieBtnListener(VodItemInfo vodItem) {
        rootView.findViewById(R.id.btn_play).setOnClickListener(v -> presenter.onBtnPlayMovieClick(vodItem));
    }

    @Override
    public int getD2gUiState() {
        return d2gUiState;
    }

    @Override
    public void setD2gUiState(int d2gUiState) {
        this.d2gUiState = d2gUiState;
        // State 5, for example, shows the downloaded label with the button disabled (code -1),
        // hides the progress bar, and shows the delete button as delete (code 0). State 2 shows
        // waiting, disabled, with delete acting as cancel.
        btnD2gState.setText(D2G_STATE_TEXTS[d2gUiState]);
        btnD2gState.setEnabled(D2G_STATE_CODES[d2gUiState] >= 0);
        // The progress bar shows only in states 3 and 4, whose labels are pause and resume.
        pbD2gProgress.setVisibility(d2gUiState == 3 || d2gUiState == 4 ? View.VISIBLE : View.GONE);
        btnD2gDelete.setVisibility(D2G_DELETE_CODES[d2gUiState] < 0 ? View.GONE : View.VISIBLE);
        // The text is set even while the button is hidden; any code other than 0 gives the cancel
        // label.
        btnD2gDelete.setText(D2G_DELETE_CODES[d2gUiState] == 0 ? R.string.dialog_btn_delete : R.string.dialog_btn_cancel);
    }
}
