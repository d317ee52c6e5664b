/*
 * Drives a movie details screen. It loads details online when the user is authorised and falls
 * back to the offline loader when the server is unreachable or the user is not authorised, then
 * turns the response into a VodItemInfo and a cover size for the view. It mirrors the download
 * state of the loaded content onto the view's download controls, listening to DownloadTracker for
 * changes and polling progress every two seconds while downloading. contentId, set when details
 * arrive, ties download events, license lookups and play clicks to the shown movie. onCreate must
 * run before onCreateView, because onCreateView registers the listener that onCreate builds.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.selsatia.golive.App;
import com.selsatia.golive.R;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.data.model.VideoInfoResponse;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.domain.usecase.GetMovieDetailsOfflineUseCase;
import com.selsatia.golive.domain.usecase.GetMovieDetailsUseCase;
import com.selsatia.golive.model.Error.Codes;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.vod.Cover;
import com.selsatia.golive.model.vod.Movie;
import com.selsatia.golive.model.vod.Stream;
import com.selsatia.golive.model.vod.StreamType;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.mvp.BasePresenter;
import com.selsatia.golive.player.d2g.DownloadTracker;
import com.selsatia.golive.utils.Log;
import com.google.android.exoplayer2.offline.Download;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MovieItemInfoPresenter extends BasePresenter<MovieItemInfoContract.View>
        implements MovieItemInfoContract.Presenter {
    private static final String TAG = "MovieItemInfoPresenter";

    /**
     * Compared both with the current free space and with the projected free space after
     * downloading, in whatever units DownloadTracker reports; 100000000 is the floor for both.
     */
    private static final long MIN_DISK_SPACE_TO_START_DOWNLOAD = 100000000;

    /**
     * Decides three things: online or offline loading, whether license renewal is offered, and
     * whether deleting a download closes the page.
     */
    private boolean isUserAuthorised;

    private GetMovieDetailsUseCase getMovieDetailsUseCase;
    private GetMovieDetailsOfflineUseCase getMovieDetailsOfflineUseCase;
    private CompositeDisposable compositeDisposable;

    private DownloadProgressUpdater downloadProgressUpdater;

    /**
     * Set only in onVodDetailsLoaded. Until then the download listener ignores every event,
     * because equals(null) is false.
     */
    private String contentId;
    private DownloadTracker downloadTracker;
    private DownloadTracker.Listener downloadListener;
    /**
     * Handed to startDownload. When the tracker reports a failure through it, the generic error is
     * shown and the download state is read again so the controls reset.
     */
    private DownloadTracker.DownloadTrackerCallback downloadHelperCallback = () -> {
        getMvpView().showErrorDialog(Codes.UNSPECIFIED_ERROR);
        initOfflineState();
    };
    /**
     * Taken from the response; it keeps the download UI visible even when no download record
     * exists (see checkD2gUiVisibility).
     */
    private boolean isOfflineConsumption;

    /**
     * Handler() binds to the looper of the constructing thread, so the presenter must be built on
     * a thread that has a Looper. License callbacks post their view updates here.
     */
    private Handler handler;

    @Inject
    public MovieItemInfoPresenter(MovieItemInfoContract.View mvpView,
                                  GetMovieDetailsUseCase getMovieDetailsUseCase,
                                  GetMovieDetailsOfflineUseCase getMovieDetailsOfflineUseCase) {
        super(mvpView);
        this.getMovieDetailsUseCase = getMovieDetailsUseCase;
        this.getMovieDetailsOfflineUseCase = getMovieDetailsOfflineUseCase;
        this.handler = new Handler();
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(DownloadTracker downloadTracker, boolean isUserAuthorised) {
        this.downloadTracker = downloadTracker;
        this.isUserAuthorised = isUserAuthorised;

        // Every download in the tracker reaches this listener; only events whose request id
        // matches the shown content update the UI.
        downloadListener = download -> {
            if (!download.request.id.equals(contentId)) {
                return;                 // different content
            }

            handleOfflineStateInternal(download);
        };
    }

    @Override
    public void onCreateView() {
        // Paired with removeListener in onDestroyView, so a recreated view registers the same
        // listener once again.
        downloadTracker.addListener(downloadListener);
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");

        downloadTracker.removeListener(downloadListener);
        if (downloadProgressUpdater != null) {
            downloadProgressUpdater.stopPeriodicUpdates();
        }
        // clear() cancels the loads of this view but leaves the container usable, so the loads of
        // a recreated view still deliver.
        compositeDisposable.clear();
    }

    @Override
    public void onPause() {
        // Lets the tracker drop its download dialog helper while the screen is not in front.
        downloadTracker.releaseDownloadDialogHelper();
    }

    @Override
    public void loadVodDetails(String vodId) {
        // Both load paths start from this hidden-content, spinning state. Success reverses both
        // steps, while a failure only hides the spinner.
        getMvpView().hideContent();
        getMvpView().showProgressBar();

        if (isUserAuthorised) {                         // user authorised - online details
            loadVodDetailsAuthorized(vodId);
        } else {                                        // offline details
            loadOfflineVodDetails(vodId, null);
        }
    }

    /**
     * Runs on the main thread through observeOn. contentId and isOfflineConsumption are set first
     * because initOfflineState, called last, depends on both.
     */
    void onVodDetailsLoaded(VodDetailsResponse vodDetailsResponse) {
        isOfflineConsumption = vodDetailsResponse.isOfflineConsumption();
        contentId = vodDetailsResponse.getId();
        Context context = getMvpView().getContext();

        getMvpView().showContent();
        getMvpView().hideProgressBar();

        // The same pair drives both the view layout and the cover height below, so the cover fills
        // exactly its share of the width.
        Pair<Integer, Integer> proportions =
                getScreenProportions(context.getResources().getBoolean(R.bool.device_is_phone),
                        vodDetailsResponse.getCovers());
        getMvpView().setScreenContentProportions(proportions.first, proportions.second);

        VodItemInfo vodItemInfo = transformResponseToUiModel(vodDetailsResponse,
                context.getString(R.string.vod_info_hours_shortcut),
                context.getString(R.string.vod_info_minutes_shortcut),
                context.getText(R.string.vod_info_show_more_description),
                context.getResources().getInteger(R.integer.vod_info_short_description_letters_number));
        // The height is computed from the screen width minus both side margins, the proportions
        // pair and the first cover's aspect ratio (see getCoverHeightPx).
        int coverHeightPx = getCoverHeightPx(vodDetailsResponse.getCovers(),
                proportions,
                context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDimensionPixelSize(R.dimen.vod_info_side_margin));
        getMvpView().showVodDetails(vodItemInfo,
                coverHeightPx);

        getMvpView().setPlayMovieBtnListener(vodItemInfo);

        // Without trailers the button is hidden, so onBtnViewTrailerClick only runs with a
        // non-empty list.
        if (vodItemInfo.getTrailers() == null || vodItemInfo.getTrailers().isEmpty()) {
            getMvpView().hideViewTrailerBtn();
        } else {
            getMvpView().setViewTrailerBtnListener(vodItemInfo);
        }

        initOfflineState();
    }

    private void initOfflineState() {
        // getDownload can return null when nothing was ever downloaded; handleOfflineStateInternal
        // treats that like a removed download.
        Download download = downloadTracker.getDownload(contentId);
        handleOfflineStateInternal(download);
    }

    private void checkD2gUiVisibility(Download download) {
        // The download UI is visible when the feature is on and either the content is marked for
        // offline consumption, or a download exists that is not failed, not removing, and not
        // stopped for a reason other than none or 3. For example, stopped with reason 3 stays
        // visible, but stopped with reason 2 is hidden unless isOfflineConsumption is set.
        if (FeatureConfig.isFeatureD2gEnabled() &&
                ((download != null &&
                        download.state != Download.STATE_FAILED &&
                        (!(download.state == Download.STATE_STOPPED &&
                                download.stopReason != Download.STOP_REASON_NONE &&
                                download.stopReason != 3)) &&
                        (download.state != Download.STATE_REMOVING)) || isOfflineConsumption)) {
            getMvpView().setD2gUiVisibility(View.VISIBLE);
        } else {
            getMvpView().setD2gUiVisibility(View.GONE);
        }
    }

    @SuppressLint ("SwitchIntDef")
    private void handleOfflineStateInternal(@Nullable Download download) {
        checkD2gUiVisibility(download);
        // Null is mapped to -1 so that a missing download shares the removing branch and its UI
        // state 1.
        switch (download == null ? -1 : download.state) {
            case -1:
            case Download.STATE_REMOVING:
                getMvpView().setD2gUiState(1);
                getMvpView().setD2gLicenseExpirationVisibility(View.GONE);
                break;
            case Download.STATE_QUEUED:
                {
                    Settings settings = Settings.getInstance(getMvpView().getContext());
                    // A queued download is shown as paused when there is no network, or when
                    // Wi-Fi only is set and the network is type 2.
                    if ((hasNoNetwork()) ||
                            (checkWifiOnly(settings))) {
                        setPausedUiState(download);
                        break;
                    }
                }
                // queued with a usable network: same UI as restarting
            case Download.STATE_RESTARTING:
                // Any running poll is stopped, since the progress it reports would be stale in
                // this state.
                if (downloadProgressUpdater != null) {
                    downloadProgressUpdater.stopPeriodicUpdates();
                }

                // A view already in state 4 keeps it instead of being switched to state 2.
                if (getMvpView().getD2gUiState() != 4) {
                    getMvpView().setD2gUiState(2);
                }
                getMvpView().setD2gLicenseExpirationVisibility(View.GONE);
                break;
            case Download.STATE_DOWNLOADING:
                getMvpView().setD2gUiState(3);
                getMvpView().setD2gLicenseExpirationVisibility(View.GONE);

                // Resume download progress updates even if we came in the app again
                if (downloadProgressUpdater != null) {
                    downloadProgressUpdater.stopPeriodicUpdates();
                }
                // A new updater is built for each downloading event because it reads progress from
                // the Download it was given. Stopping the old one first keeps only one poll loop
                // posting.
                downloadProgressUpdater = new DownloadProgressUpdater(download);
                downloadProgressUpdater.startPeriodicUpdates();
                break;
            case Download.STATE_STOPPED:
                // Only stop reason 3 counts as paused; any other stopped download falls through to
                // the failure handling below.
                if (download.stopReason == 3) {
                    setPausedUiState(download);
                    break;
                }
                // other stop reasons are handled like a failed download
            case Download.STATE_FAILED:
                {
                    // Stop reason 2 is reported as lack of space; all other reasons, including
                    // failed downloads with reason none, get the generic error.
                    if (download.stopReason == 2) {
                        getMvpView().showErrorDialog(Codes.NOT_ENOUGH_SPACE);
                    } else {
                        getMvpView().showErrorDialog(Codes.UNSPECIFIED_ERROR);
                    }
                    getMvpView().setD2gUiState(1);
                    getMvpView().setD2gLicenseExpirationVisibility(View.GONE);
                    break;
                }
            // Last case, so it needs no break. A completed download shows state 5 and, when a
            // stored license exists, its expiration date.
            case Download.STATE_COMPLETED:
                getMvpView().setD2gUiState(5);

                if (downloadProgressUpdater != null) {
                    downloadProgressUpdater.stopPeriodicUpdates();
                }

                Date licenseExpirationDate = getLicenseExpiration();
                if (licenseExpirationDate == null) {                // no license data stored
                    getMvpView().setD2gLicenseExpirationVisibility(View.GONE);
                } else {
                    getMvpView().setD2gLicenseExpirationVisibility(View.VISIBLE);
                    getMvpView().setD2gLicenseExpiration(licenseExpirationDate);

                    // License refresh is offered only to authorised users, who are the ones that
                    // can renew online.
                    if (isUserAuthorised) {
                        getMvpView().setD2gRefreshLicenseVisibility(View.VISIBLE);
                    } else {
                        getMvpView().setD2gRefreshLicenseVisibility(View.GONE);
                    }
                }
        }
    }

    private void setPausedUiState(Download download) {
        getMvpView().setD2gUiState(4);
        getMvpView().setD2gLicenseExpirationVisibility(View.GONE);
        // getPercentDownloaded returns a percentage as a float, so 45.0 becomes 0.45 for the view.
        getMvpView().setDownloadProgress(download.getPercentDownloaded() / 100);
    }

    /**
     * Looks up the stored offline license for contentId. It returns null when no license row
     * exists, which callers treat as "no expiration known".
     */
    @Nullable Date getLicenseExpiration() {
        DbD2gHelper dbD2gHelper = DbD2gHelper.getInstance(App.getContext());
        OfflineLicense offlineLicense = dbD2gHelper.getOfflineLicense(contentId);

        return offlineLicense == null ? null : offlineLicense.getLicenseExpiration();
    }

    /**
     * This overload is used by the online path. On SERVER_NOT_REACHABLE it retries offline and
     * passes the code along, so an offline failure that carries a code still reports the
     * unreachable server.
     */
    void onLoadDataFailed(Codes errorCode, String vodId) {
        getMvpView().hideProgressBar();

        if (errorCode == Codes.NOT_AUTHENTICATED) {
            getMvpView().onAuthError();
        } else if (errorCode == Codes.SERVER_NOT_REACHABLE) {
            loadOfflineVodDetails(vodId, errorCode);
        } else {
            getMvpView().showErrorDialog(errorCode);
        }
    }

    /**
     * This overload is used by the offline path. It has no further fallback, so a failing offline
     * load cannot loop back into another load.
     */
    void onLoadDataFailed(Codes errorCode) {
        getMvpView().hideProgressBar();

        if (errorCode == Codes.NOT_AUTHENTICATED) {
            getMvpView().onAuthError();
        } else {
            getMvpView().showErrorDialog(errorCode);
        }
    }

    @Override
    public void showFullDescription() {
        getMvpView().hideShortDescription();
        getMvpView().showFullDescription();
        getMvpView().animateTextShowing();
    }

    @Override
    public void onBtnPlayMovieClick(VodItemInfo vodItemInfo) {
        // The second argument of getMovieFromVod is true only for a completed download, and only
        // after the license check passes.
        Download download = downloadTracker.getDownload(contentId);
        EventItem movie;
        if (download != null && download.state == Download.STATE_COMPLETED) {
            // An expired license stops playback here; the dialog shown inside the check decides
            // what happens next.
            if (isLicenseExpired(vodItemInfo)) {
                return;
            }

            movie = EventItem.getMovieFromVod(vodItemInfo, true);
        } else {
            movie = EventItem.getMovieFromVod(vodItemInfo, false);
        }

        getMvpView().playVodUrl(movie);
    }

    private boolean isLicenseExpired(VodItemInfo vodItemInfo) {
        Date licenseExpirationDate = getLicenseExpiration();
        // A missing expiration date counts as not expired, so playback goes ahead.
        if (licenseExpirationDate != null &&
                System.currentTimeMillis() > licenseExpirationDate.getTime()) {
            // Authorised users are offered renewal. Others can only delete, and deleteD2gSource
            // then closes the page for them.
            if (isUserAuthorised) {
                DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        updateLicense(vodItemInfo);
                    }
                };

                getMvpView().showConfirmDialog(R.string.vod_info_d2g_license_expired_user_auth_message,
                        R.string.dialog_btn_renew,
                        R.string.dialog_btn_cancel,
                        confirmListener);
            } else {
                DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deleteD2gSource(contentId);
                    }
                };

                getMvpView().showConfirmDialog(R.string.vod_info_d2g_license_expired_message,
                        R.string.dialog_btn_delete,
                        R.string.dialog_btn_cancel_d2g_removing,
                        confirmListener);
            }

            return true;
        }

        return false;
    }

    @Override
    public void onBtnViewTrailerClick(VodItemInfo vodItemInfo, String trailerCaption) {
        // With more than one trailer the user picks from a list; otherwise index 0 is played
        // directly.
        if (vodItemInfo.getTrailers().size() > 1) {
            getMvpView().showTrailerListDialog(vodItemInfo);
        } else {
            EventItem trailer = EventItem.getTrailerFromVod(vodItemInfo, 0, trailerCaption);
            getMvpView().playVodUrl(trailer);
        }
    }

    @Override
    public void updateLicense(VodItemInfo vodItemInfo) {
        // The refresh button spins until one of the callbacks below stops it. Both callbacks post
        // the stop to the handler.
        getMvpView().rotateRefreshLicenseBtn(true);

        DownloadTracker.UpdateLicenseCallback callback = new DownloadTracker.UpdateLicenseCallback() {
            @Override
            public void onSuccess(OfflineLicense offlineLicense) {
                Log.d(TAG, "Updated license: " + offlineLicense);
                // If the renewed license is null, the expiration is not updated; the refresh button
                // stops either way.
                MovieItemInfoPresenter.this.handler.post(() -> {
                    if (offlineLicense != null) {
                        getMvpView().setD2gLicenseExpiration(offlineLicense.getLicenseExpiration());
                    }
                    getMvpView().rotateRefreshLicenseBtn(false);
                });
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "Can't update DRM license for VOD: " + contentId);
                // Unlike the stop of the rotation, the error dialog is shown directly from the
                // callback's thread, without posting.
                getMvpView().showErrorDialog(Codes.CAN_NOT_RENEW_D2G_LICENSE);

                MovieItemInfoPresenter.this.handler.post(() -> {
                    getMvpView().rotateRefreshLicenseBtn(false);
                });
            }
        };

        getMvpView().updateLicense(vodItemInfo, downloadTracker, callback);
    }

    @Override
    public void onBtnDownloadStateClick(VodItemInfo vodItemInfo,
            int d2gButtonState,
            Settings settings) {
        // Buttons states 0 to 3 map to download, cancel, pause and resume; any other value is a
        // caller error and throws.
        if (d2gButtonState == 0) {
            download(settings, vodItemInfo);
        } else if (d2gButtonState == 1) {
            cancelDownloading(vodItemInfo);
        } else if (d2gButtonState == 2) {
            pauseDownload(vodItemInfo);
        } else if (d2gButtonState == 3) {
            resumeDownload(settings, vodItemInfo);
        } else {
            throw new IllegalStateException("Unknown button state = " + d2gButtonState);
        }
    }

    private void loadVodDetailsAuthorized(String vodId) {
        // Added to compositeDisposable so onDestroyView can cancel it. The error handler casts to
        // LoadDataException, so the use case must fail only with that type.
        compositeDisposable.add(getMovieDetailsUseCase
                .loadMovieDetails(vodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVodDetailsLoaded,
                        error -> onLoadDataFailed(((LoadDataException) error).getError(), vodId)));
    }

    /**
     * If the offline loader's error carries a code, errorCode from the caller is reported instead
     * of that code when the caller gives one. UNSPECIFIED_ERROR is used only when the loader gives
     * no code.
     */
    private void loadOfflineVodDetails(String vodId, @Nullable Codes errorCode) {
        compositeDisposable.add(getMovieDetailsOfflineUseCase
                .loadMovieDetailsOffline(vodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVodDetailsLoaded,
                        error -> {
                            LoadDataException loadDataException = (LoadDataException) error;
                            if (loadDataException.getError() == null) {
                                onLoadDataFailed(Codes.UNSPECIFIED_ERROR);
                            } else {
                                // For example, an online call that failed with
                                // SERVER_NOT_REACHABLE, followed by an offline load failing with a
                                // code, reports SERVER_NOT_REACHABLE. A direct offline load
                                // (errorCode null) reports the loader's own code.
                                onLoadDataFailed(errorCode == null ? loadDataException.getError() : errorCode);
                            }
                        }));
    }

    private void download(Settings settings, VodItemInfo vodItemInfo) {
        // Checks run in a fixed order: network, then space, then the Wi-Fi-only block, then the
        // one-time warning for network type 2. The first failing check decides which error the
        // user sees.
        if (hasNoNetwork()) {
            getMvpView().showErrorDialog(Codes.NO_CONNECTION);
        } else if (!isMemorySpaceEnough()) {
            getMvpView().showErrorDialog(Codes.NOT_ENOUGH_SPACE);
        } else if (checkWifiOnly(settings)) {
            getMvpView().showErrorDialog(Codes.CAN_NOT_START_DOWNLOAD_IN_CELLULAR_NETWORK);
        } else if (!settings.isD2gWifiOnly(true) &&
                downloadTracker.getActiveNetworkType() == 2 &&
                !settings.isWarningForDownloadInCellularShow()) {
            // The flag is set before the dialog is shown, so the warning appears only once even if
            // the user cancels. isValidToContinueDownloading shares the same flag.
            settings.setWarningForDownloadInCellularShow(true);

            DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // State 6 is shown before startDownload so the button changes at once; later
                    // tracker events replace it.
                    getMvpView().setD2gUiState(6);
                    getMvpView().startDownload(vodItemInfo,
                            downloadTracker,
                            downloadHelperCallback);
                }
            };

            getMvpView().showConfirmDialog(R.string.vod_info_d2g_warning_for_cellular_network,
                    R.string.dialog_btn_continue,
                    R.string.dialog_btn_cancel,
                    confirmListener);
        } else {
            getMvpView().setD2gUiState(6);
            getMvpView().startDownload(vodItemInfo,
                    downloadTracker,
                    downloadHelperCallback);
        }
    }

    private boolean isMemorySpaceEnough() {
        // Two checks: free space now, then free space left after this download. Both must reach
        // the threshold.
        long freeSpace = downloadTracker.getFreeSpace();
        if (freeSpace < MIN_DISK_SPACE_TO_START_DOWNLOAD) {
            return false;
        }

        // For example, with 500000000 free and a download that would leave 50000000, the first
        // check passes but this one fails, so NOT_ENOUGH_SPACE is shown.
        return downloadTracker.getFreeSpaceAfterDownloading() >=
                MIN_DISK_SPACE_TO_START_DOWNLOAD;
    }

    /**
     * @return true if there is no active network
     */
    private boolean hasNoNetwork() {
        return downloadTracker.getActiveNetworkType() == 0;
    }

    private boolean checkWifiOnly(Settings settings) {
        // Returns true when downloading must be blocked: the Wi-Fi-only setting is on and the
        // active network type is 2.
        return settings.isD2gWifiOnly(true) &&
                downloadTracker.getActiveNetworkType() == 2;
    }

    private void cancelDownloading(VodItemInfo vodItemInfo) {
        // Nothing is removed unless the user confirms with the positive button.
        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                deleteD2gSource(vodItemInfo.getId());
            }
        };

        getMvpView().showConfirmDialog(R.string.vod_info_d2g_cancel_download_message,
                R.string.dialog_btn_yes,
                R.string.dialog_btn_no,
                confirmListener);
    }

    private void pauseDownload(VodItemInfo vodItemInfo) {
        downloadTracker.pauseDownload(vodItemInfo.getId());
    }

    private void resumeDownload(Settings settings, VodItemInfo vodItemInfo) {
        // A false result can still lead to a resume: in the cellular-warning case the dialog's
        // positive button resumes the download itself.
        if (isValidToContinueDownloading(settings, vodItemInfo)) {
            downloadTracker.resumeDownload(vodItemInfo.getId());
        }
    }

    /**
     * see if we can start download again
     */
    private boolean isValidToContinueDownloading(Settings settings, VodItemInfo vodItemInfo) {
        // Only the current free space is checked here, not the projected space after downloading
        // as in isMemorySpaceEnough.
        if (downloadTracker.getFreeSpace() < MIN_DISK_SPACE_TO_START_DOWNLOAD) {
            getMvpView().showErrorDialog(Codes.NOT_ENOUGH_SPACE);
            return false;
        }

        if (hasNoNetwork()) {
            getMvpView().showErrorDialog(Codes.NO_CONNECTION);
            return false;
        }

        if (checkWifiOnly(settings)) {
            getMvpView().showErrorDialog(Codes.CAN_NOT_START_DOWNLOAD_IN_CELLULAR_NETWORK);
            return false;
        }

        if (!settings.isD2gWifiOnly(true) &&
                downloadTracker.getActiveNetworkType() == 2 &&
                !settings.isWarningForDownloadInCellularShow()) {
            settings.setWarningForDownloadInCellularShow(true);
            DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    downloadTracker.resumeDownload(vodItemInfo.getId());
                }
            };

            getMvpView().showConfirmDialog(R.string.vod_info_d2g_warning_for_cellular_network,
                    R.string.dialog_btn_continue,
                    R.string.dialog_btn_cancel,
                    confirmListener);

            return false;
        }

        return true;
    }

    @Override
    public void onDeleteD2gSourceClick(VodItemInfo vodItemInfo,
            int state) {
        // State 0 asks before deleting a finished download; state 1 reuses the cancel-download
        // dialog. Any other state throws.
        if (state == 0) {
            DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteD2gSource(vodItemInfo.getId());
                }
            };

            getMvpView().showConfirmDialog(R.string.vod_info_d2g_delete_vod_confirm_message,
                    R.string.dialog_btn_yes,
                    R.string.dialog_btn_no,
                    confirmListener);
        } else if (state == 1) {
            cancelDownloading(vodItemInfo);
        } else {
            throw new IllegalStateException("Unknown button state = " + state);
        }
    }

    void deleteD2gSource(String vodId) {
        // State 2 is shown until the tracker's removing event arrives through the listener and
        // updates the UI.
        getMvpView().setD2gUiState(2);
        downloadTracker.removeDownload(vodId);

        // Unauthorised users reached this page through offline details, which no longer exist
        // after removal.
        if (!isUserAuthorised) {                    // no fallback, so close page
            getMvpView().closePage();
        }
    }

    /**
     * actually needed only for tablets, there is always Pair(1, 1) for phones.
     * For tablets proportion may be Pair(1, 1) for square covers and Pair(1, 2) for other covers.
     */
    Pair<Integer, Integer> getScreenProportions(boolean devicePhone,
                                                ArrayList<Cover> covers) {
        // With no usable first cover, phones get (1, 1) and tablets get (1, 2).
        if (covers == null || covers.isEmpty() || covers.get(0) == null) {
            return devicePhone ? new Pair<>(1, 1) : new Pair<>(1, 2);
        }

        Cover cover = covers.get(0);
        // Height over width as a float. For example, a 1000x1500 cover gives 1.5, which is greater
        // than 1 and returns (1, 1) on any device.
        float coverProportions = (float) cover.getResolution().height / cover.getResolution().width;

        if (coverProportions > 1) {
            return new Pair<>(1, 1);
        } else {
            return devicePhone ? new Pair<>(1, 1) : new Pair<>(1, 2);
        }
    }

    private int getCoverHeightPx(ArrayList<Cover> covers, Pair<Integer, Integer> proportions,
                                 int displayWidthPx, int sideMarginPx) {
        // For example, with a display width of 1080, margins of 24 and (1, 1), this gives (1080 -
        // 48) * 1 / 2 = 516. The default height is then 1.5 * 516 = 774, and a 1000x1500 cover
        // gives the same 774.
        float partWidth =
                ((float) (displayWidthPx - 2 * sideMarginPx) * proportions.first)
                        / (proportions.first + proportions.second);
        int coverHeightPx = (int) (1.5 * partWidth);
        if (covers != null && !covers.isEmpty() && covers.get(0) != null) {
            Cover cover = covers.get(0);
            coverHeightPx = (int) (partWidth * cover.getResolution().height / cover.getResolution()
                    .width);
        }

        return coverHeightPx;
    }

    VodItemInfo transformResponseToUiModel(VodDetailsResponse response, String hoursShortcut,
                                           String minutesShortcut,
                                           CharSequence moreText, int maxShortDescriptionLetters) {
        VodItemInfo vodItemInfo = new VodItemInfo();
        vodItemInfo.setId(response.getId());
        vodItemInfo.setTitle(response.getTitle());
        // The description must be non-null, because getShortDescription calls length() on it.
        vodItemInfo.setShortDescription(getShortDescription(response.getDescription(), moreText,
                maxShortDescriptionLetters));
        vodItemInfo.setFullDescription(response.getDescription());
        vodItemInfo.setCast(response.getCast());
        vodItemInfo.setDirector(response.getDirector());
        vodItemInfo.setRating(response.getRating());
        vodItemInfo.setRuntime(formatRuntime(response.getRuntime(), hoursShortcut, minutesShortcut));
        vodItemInfo.setReleaseDate(response.getReleaseDate());
        vodItemInfo.setCountry(response.getCountry());
        vodItemInfo.setWriter(response.getWriter());
        vodItemInfo.setCovers(response.getCovers());
        vodItemInfo.setGenres(arrayToString(response.getGenres(), ", "));
        vodItemInfo.setMovie(convertVideoInfo(response.getMovie()));
        vodItemInfo.setTrailers(convertTrailersToUiModel(response.getTrailers()));
        vodItemInfo.setAvailableForDownload(response.isOfflineConsumption());

        return vodItemInfo;
    }

    private CharSequence getShortDescription(String description, CharSequence moreText, int maxShortDescriptionLetters) {
        // For example, with a limit of 10 and a 25-character description, the result is the first
        // 10 characters, a space and moreText. A description of 10 or fewer characters is returned
        // as it is.
        return description.length() > maxShortDescriptionLetters ?
                new SpannableStringBuilder(description.substring(0, maxShortDescriptionLetters))
                        .append(" ")
                        .append(moreText) : description;
    }

    private String formatRuntime(long runtime, String hoursShortcut, String minutesShortcut) {
        // runtime is divided by 60 into minutes. For example, 5400 gives 90 minutes and "1" +
        // hours + " 30" + minutes. Exactly 60 minutes stays "60" + minutes, because the test is >
        // rather than >=.
        long runtimeMin = runtime / 60;
        return runtimeMin > 60
                ? runtimeMin / 60 + hoursShortcut + " " + runtimeMin % 60 + minutesShortcut
                : runtimeMin + minutesShortcut;
    }

    private ArrayList<Movie> convertTrailersToUiModel(ArrayList<VideoInfoResponse> trailers) {
        ArrayList<Movie> convertedTrailers = new ArrayList<>();
        // The trailers list must be non-null. Entries that convert to null are dropped, so the
        // result may be shorter than the input.
        for (VideoInfoResponse trailer : trailers) {
            Movie uiTrailer = convertVideoInfo(trailer);
            if (uiTrailer != null) {
                convertedTrailers.add(uiTrailer);
            }
        }

        return convertedTrailers;
    }

    private Movie convertVideoInfo(VideoInfoResponse videoInfoResponse) {
        if (videoInfoResponse == null) {
            return null;
        }

        Movie uiModel = new Movie();
        uiModel.setId(videoInfoResponse.getId());
        // The stream is the first DASH output with a non-empty URL, or null when there is none.
        uiModel.setStream(getDashStream(videoInfoResponse.getOutputs()));
        uiModel.setVoices(arrayToString(convertLangCodesToNames(videoInfoResponse.getLanguage()), ", "));
        uiModel.setSubtitles(arrayToString(convertLangCodesToNames(videoInfoResponse.getSubtitle()), ", "));

        return uiModel;
    }

    private Stream getDashStream(ArrayList<Stream> outputs) {
        if (outputs == null) {
            return null;
        }

        for (Stream stream : outputs) {
            if (StreamType.DASH.getType().equals(stream.getType()) &&
                    !TextUtils.isEmpty(stream.getUrl())) {
                return stream;
            }
        }

        return null;
    }

    private String arrayToString(List<String> stringArray, String delimiter) {
        // Joins items with the delimiter and no trailing delimiter, so ["A", "B", "C"] gives "A,
        // B, C". An empty list gives "". The list must be non-null; convertLangCodesToNames never
        // returns null.
        if (stringArray.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringArray.size() - 1; i++) {
            result.append(stringArray.get(i)).append(delimiter);
        }

        result.append(stringArray.get(stringArray.size() - 1));
        return result.toString();
    }

    private ArrayList<String> convertLangCodesToNames(@Nullable ArrayList<String> langCodes) {
        // A missing list becomes an empty one, which arrayToString turns into an empty string.
        if (langCodes == null) {
            return new ArrayList<>();
        }

        ArrayList<String> langNames = new ArrayList<>(langCodes.size());

        for (String langCode : langCodes) {
            langNames.add(convertLangCodeToName(langCode));
        }

        return langNames;
    }

    private String convertLangCodeToName(@Nullable String langCode) {
        // A null code is logged and treated as an empty code, so one bad track does not drop the
        // whole list.
        if (langCode == null) {
            Log.w(TAG, "Track creation partially failed: format.language is null");
            langCode = "";
        }

        return formatLanguageName(getDisplayLangName(langCode));
    }

    private String getDisplayLangName(String langCode) {
        // getDisplayLanguage names the language in the device's default locale.
        return new Locale(langCode).getDisplayLanguage();
    }

    private String formatLanguageName(String langName) {
        if (TextUtils.isEmpty(langName)) {
            return "";
        }

        // Only the first character is upper-cased and the rest is kept as it is, so "français"
        // becomes "Français".
        char firstLetter = Character.toUpperCase(langName.toLowerCase().charAt(0));
        StringBuilder sb = new StringBuilder(langName.length());
        sb.append(firstLetter);
        if (langName.length() > 1) {
            sb.append(langName.substring(1));
        }
        return sb.toString();
    }

    /**
     * Polls progress on the main looper every 2000 ms. update reschedules itself while the started
     * flag is set, and stop clears the flag and removes any pending run.
     */
    private final class DownloadProgressUpdater {

        private final long UPDATE_INTERVAL_MS = 2000;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable updateRunnable = this::update;

        private boolean periodicUpdatesStarted;
        private Download download;

        DownloadProgressUpdater(Download download) {
            this.download = download;
        }

        void startPeriodicUpdates() {
            periodicUpdatesStarted = true;
            update();
        }

        void stopPeriodicUpdates() {
            periodicUpdatesStarted = false;
            handler.removeCallbacks(updateRunnable);
        }

        private void update() {
            getMvpView().setDownloadProgress(download.getPercentDownloaded() / 100);

            if (periodicUpdatesStarted) {
                // Removing first means at most one run is pending, even when update is called
                // while one is already scheduled.
                handler.removeCallbacks(updateRunnable);
                handler.postDelayed(updateRunnable, UPDATE_INTERVAL_MS);
            }
        }
    }
}
