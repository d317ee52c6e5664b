/*
 * Abstract screen base for content activities, built on the cast base. Its lifecycle counts
 * visible screens for the player, keeps an error handler only while resumed, and disposes two Rx
 * subscription sets on destroy. One set holds preview, channel and version-check requests; the
 * other holds thumbnail requests, so scrub loading can be stopped alone. An orientation-sensor
 * listener maps pitch and roll to three screen orientations for subclasses. Use cases injected by
 * Dagger fetch previews, thumbnails, channels and app-version status. Their results are delivered
 * on the main thread into image views, listeners or dialogs.
 */
package com.selsatia.golive;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.CheckVersionDialog;
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;
import com.selsatia.golive.domain.usecase.GetChannelsUseCase;
import com.selsatia.golive.domain.usecase.GetPreviewUseCase;
import com.selsatia.golive.domain.usecase.GetThumbUseCase;
import com.selsatia.golive.fragment.vod.downloads.DownloadsFragment;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.listener.ChannelsInformationUpdatedListener;
import com.selsatia.golive.listener.ChannelsInformationUpdaterListener;
import com.selsatia.golive.listener.PreviewListener;
import com.selsatia.golive.listener.ScrubListener;
import com.selsatia.golive.model.CheckVersionRequest;
import com.selsatia.golive.model.CheckVersionResponse;
import com.selsatia.golive.model.Thumb;
import com.selsatia.golive.player.PlayerLifecycleListener;
import com.selsatia.golive.utils.BasErrorHandler;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

public abstract class BaseContentActivity extends BaseCastActivity implements PreviewListener, ScrubListener, ChannelsInformationUpdaterListener, OnAuthErrorHandler {

    private static final String TAG = BaseContentActivity.class.getSimpleName();

    public static final int ROTATE_BLOCK_TIME = 1000;

    protected static final int REQUEST_CODE_DEFAULT = 99;
    protected static final int RESULT_UNAUTHORIZED = 10;

    private static final String ARG_FORCED_LOAD = "forced_load";

    public static final int MAX_LOADS_COUNT_PER_ZOOM_IMAGE = 5;

    /**
     * loadZoomScrubs only proceeds with exactly this many scrub entries and requests this many
     * thumbnails.
     */
    private static final int ZOOM_IMAGES_COUNT = 3;

    /**
     * True only between onResume and onPause.
     */
    protected boolean isActive;

    protected SensorManager sensorManager;

    protected BasErrorHandler errorHandlerMsg;

    protected enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, LANDSCAPE_REVERSE
    }

    private final static int UPDATE_MINIMUM_TIME_MILLS = 30 * 1000;

    @Inject
    GetPreviewUseCase getPreviewUseCase;

    @Inject
    GetThumbUseCase getThumbUseCase;

    @Inject
    GetChannelsUseCase getChannelsUseCase;

    @Inject
    CheckAppVersionUseCase checkAppVersionUseCase;

    private CompositeDisposable compositeDisposable;
    private CompositeDisposable thumbsCompositeDisposable;

    protected SensorEventListener orientationListener = new SensorEventListener() {
        // Starts as null, so the first reading that maps to an orientation always counts as a
        // change.
        private ScreenOrientation currentOrientation = null;

        @Override
        public void onSensorChanged(final SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                ScreenOrientation newOrientation = currentOrientation;

                // In orientation-sensor values, index 1 is pitch and index 2 is roll, both in
                // degrees.
                float pitch = event.values[1];
                float roll = event.values[2];

                // Pitch is tested before roll. Pitch -90 gives PORTRAIT whatever the roll. Pitch
                // 10 with roll 60 gives LANDSCAPE, and with roll -60 gives LANDSCAPE_REVERSE.
                // Pitch 10 with roll 20 matches no branch and keeps the current value.
                if (pitch < -45 && pitch > -135) {
                    newOrientation = ScreenOrientation.PORTRAIT;
                } else if (pitch > 45 && pitch < 135) {
                    // upside down: keep the current orientation
                } else if (roll > 45) {
                    newOrientation = ScreenOrientation.LANDSCAPE;
                } else if (roll < -45) {
                    newOrientation = ScreenOrientation.LANDSCAPE_REVERSE;
                }


                // The subclass is notified only when the orientation actually changes, not on
                // every sensor event.
                if (currentOrientation != newOrientation) {
                    currentOrientation = newOrientation;
                    changeScreenOrientation(currentOrientation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        }
    };

    protected abstract void changeScreenOrientation(BaseContentActivity.ScreenOrientation orientation);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compositeDisposable = new CompositeDisposable();
        thumbsCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop, so PlayerLifecycleListener's counter tracks how
        // many of these screens are started.
        PlayerLifecycleListener.getInstance(getApplicationContext()).incrementUiCounter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new handler is made on every resume and cleared in onPause, so error messages are only
        // shown while the screen is in front.
        errorHandlerMsg = new BasErrorHandler(this);
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (errorHandlerMsg != null) {
            errorHandlerMsg.clearContext();
            errorHandlerMsg = null;
        }
        if (sensorManager != null) {
            // The orientation listener is registered by subclasses through
            // registerOrientationListener and is always dropped when the screen pauses.
            sensorManager.unregisterListener(orientationListener);
        }
        isActive = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlayerLifecycleListener.getInstance(getApplicationContext()).decrementUiCounter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen started with the default request code that returns RESULT_UNAUTHORIZED
        // triggers this activity's own auth-error handling.
        if (requestCode == REQUEST_CODE_DEFAULT && resultCode == RESULT_UNAUTHORIZED) {
            onAuthError();
        }
    }

    @Override
    protected void onDestroy() {
        // After dispose, RxJava's CompositeDisposable disposes anything later added to it at once,
        // so callbacks from pending requests no longer reach the destroyed activity.
        compositeDisposable.dispose();
        thumbsCompositeDisposable.dispose();
        super.onDestroy();
    }

    protected void registerOrientationListener() {
        if (sensorManager != null) {
            final List<Sensor> orientationSensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            Sensor orientationSensor = null;

            if (!orientationSensorList.isEmpty()) {
                // Only the first sensor of the orientation type is used.
                orientationSensor = orientationSensorList.get(0);
            } else {
                Log.e(TAG, "#registerOrientationListener() failed: Orientation sensor not present");
            }
            sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL, null);
        }
    }

    /**
     * Load preview.
     */
    public void loadImagePreview(@NonNull String contentId, @Nullable final ImageView imagePreviewView) {
        // An empty URL or a failed request both end in the default preview colour instead of an
        // image.
        compositeDisposable.add(getPreviewUseCase.getPreview(contentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(previewUrl -> {
                    if (!previewUrl.isEmpty()) {
                        ImageDownloadManager.showPreview(this, imagePreviewView, previewUrl, true);
                    } else {
                        showDefaultPreview(imagePreviewView);
                    }
                }, throwable -> showDefaultPreview(imagePreviewView)));
    }

    private void showDefaultPreview(@Nullable final ImageView imagePreview) {
        // The preview view is optional, so a null view simply gets no default.
        if (imagePreview == null) {
            return;
        }
        imagePreview.setImageResource(R.color.program_preview_color);
    }

    public void loadZoomScrubs(@NonNull String contentId, @NonNull ArrayList<ScrubInfo> scrubInfoList) {
        // Any list not of exactly three entries is ignored without a request.
        if (scrubInfoList.size() != ZOOM_IMAGES_COUNT) {
            return;
        }
        if (scrubInfoList.get(1).getScrubType() == ScrubType.ZOOM_CENTER) {
            // The centre scrub's thumb-time tag is cleared while loading and set again in
            // zoomThumbsLoaded once the second thumbnail arrives.
            scrubInfoList.get(1).getPreview().setTag(R.id.image_view_thumb_time, null);
        } else {
            Log.w(TAG, "onCreateLoader(..), scrubInfoList.get(1) type is not zoom center");
        }

        long startTime = scrubInfoList.get(0).getTime();
        // The window runs from the first scrub's time to one minute past the third's. With times
        // 100000, 160000 and 220000 ms, the request covers 100000 to 280000 ms.
        long endTime = scrubInfoList.get(2).getTime() + 60 * 1000; //plus 1 min

        thumbsCompositeDisposable.add(getThumbUseCase.getThumbs(contentId, ZOOM_IMAGES_COUNT, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thumbsResult -> zoomThumbsLoaded(thumbsResult, scrubInfoList),
                        throwable -> zoomThumbsLoaded(new ArrayList<>(), scrubInfoList))
        );
    }

    public void zoomThumbsLoaded(ArrayList<Thumb> thumbsResult, ArrayList<ScrubInfo> scrubInfoList) {
        if (thumbsResult.isEmpty()) {
            Log.w(BaseContentActivity.this.getClass().getName(), "onLoadFinished  thumbsResult.isSuccessful()=false");
            return;
        }
        Thumb resultThumb;
        for (int i = 0; i < thumbsResult.size(); i++) {
            resultThumb = thumbsResult.get(i);

            // Thumbnails beyond the number of scrub entries have no view and are skipped.
            if (scrubInfoList.size() <= i) {
                continue;
            }

            ScrubInfo scrubInfo = scrubInfoList.get(i);
            Object time = scrubInfo.getPreview().getTag(R.id.zoom_image_time);

            // The thumbnail is shown only if the view's zoom-image-time tag still holds this
            // scrub's time. A view that has since been tagged with another time keeps its content.
            if (time != null && (time instanceof Long) && ((Long) time).longValue() == scrubInfo.getTime()) {
                scrubInfo.getPreview().setVisibility(View.VISIBLE);
                ImageDownloadManager.showThumb(BaseContentActivity.this, scrubInfo.getPreview(), resultThumb, scrubInfo.getScrubType());
            }
        }

        // The centre view's thumb-time tag is set to the second thumbnail's time only when it is
        // the zoom centre and at least two thumbnails came back.
        if (thumbsResult.size() > 1) {
            if (scrubInfoList.get(1).getScrubType() == ScrubType.ZOOM_CENTER) {
                scrubInfoList.get(1).getPreview().setTag(R.id.image_view_thumb_time, thumbsResult.get(1).getTime());
            }
        }
    }

    /**
     * One thumbnail is requested per image view across the given time range. The request joins the
     * thumbs set so that stopScrubLoading can cancel it.
     */
    public void loadThumbs(@NonNull String contentId, @NonNull ArrayList<ImageView> imageViews, long startMillis, long endMillis) {
        thumbsCompositeDisposable.add(getThumbUseCase.getThumbs(contentId, imageViews.size(), startMillis, endMillis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thumbs -> thumbsLoaded(thumbs, imageViews),
                        throwable -> thumbsLoadFailed(imageViews))
        );
    }

    private void thumbsLoaded(ArrayList<Thumb> thumbsResult, List<ImageView> imgArray) {
        if (thumbsResult.isEmpty()) {
            thumbsLoadFailed(imgArray);
            Log.w(BaseContentActivity.this.getClass().getName(), "onLoadFinished  thumbsResult.isSuccessful()=false");
            return;
        }
        int i = 0;
        Thumb resultThumb;
        ImageView img;

        // Thumbnail i goes to image view i. Null entries on either side and thumbnails beyond the
        // number of views are skipped.
        for (; i < thumbsResult.size(); i++) {
            resultThumb = thumbsResult.get(i);

            if (imgArray.size() <= i) {
                continue;
            }

            img = imgArray.get(i);

            if (resultThumb == null || img == null) {
                continue;
            }
            img.setVisibility(View.VISIBLE);
            ImageDownloadManager.showThumb(BaseContentActivity.this, img, resultThumb, ScrubType.THUMB);
        }

        // Views left without a thumbnail are hidden. With five views and three thumbnails, views 3
        // and 4 become INVISIBLE.
        if (thumbsResult.size() != imgArray.size()) {
            for (i = thumbsResult.size(); i < imgArray.size(); i++) {
                img = imgArray.get(i);
                if (img != null) {
                    img.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Used both for request errors and for empty results, hiding every non-null view.
     */
    private void thumbsLoadFailed(List<ImageView> imgArray) {
        for (int i = 0; i < imgArray.size(); i++) {
            ImageView img = imgArray.get(i);
            if (img != null) {
                img.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void stopScrubLoading() {
        // clear rather than dispose, so the thumbs set can still accept new requests after scrub
        // loading stops.
        thumbsCompositeDisposable.clear();
    }

    private boolean channelLoadingInProgress = false;
    private Lock lockUpdate = new ReentrantLock();

    public void updateChannelsInformation(boolean forceUpdate, @Nullable ChannelsInformationUpdatedListener listener) {
        // While a load is running, further calls are dropped and their listeners are never called.
        if (!channelLoadingInProgress) {
            channelLoadingInProgress = true;
            compositeDisposable.add(getChannelsUseCase.getChannels(forceUpdate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent((s, throwable) -> channelLoadingInProgress = false)
                    .subscribe(channels -> {
                        if (listener != null) {
                            // The listener receives its own copy of the channel list.
                            listener.channelsInformationUpdated(new ArrayList<>(channels));
                        }
                    }, (Throwable throwable) -> {
                        // The error callback expects the use case to fail with a LoadDataException
                        // carrying an error code.
                        LoadDataException loadException = (LoadDataException) throwable;
                        if (listener != null) {
                            listener.channelsInformationUpdateError(loadException.getError());
                        }
                    }));
        }
    }

    protected void checkAppVersion() {
        CheckVersionRequest request = new CheckVersionRequest("4.60.6773");
        compositeDisposable.add(checkAppVersionUseCase.checkVersion(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Fragment foundFragment = getSupportFragmentManager().findFragmentByTag(CheckVersionDialog.TAG);
                    // The update dialog appears only when the status is not VERSION_OK and no
                    // dialog with its tag is already attached, so repeated checks do not stack
                    // dialogs.
                    if (response.status != CheckVersionResponse.Status.VERSION_OK && foundFragment == null) {
                        CheckVersionDialog.getInstance(response.appStoreUrl).show(getSupportFragmentManager(), CheckVersionDialog.TAG);
                    }
                }, throwable -> {
                    // errorHandlerMsg exists only while the screen is resumed; a failure arriving
                    // after onPause is only logged.
                    if (errorHandlerMsg != null) {
                        com.selsatia.golive.model.Error.Codes error = ((LoadDataException) throwable).getError();
                        errorHandlerMsg.sendErrorMessage(error);
                    } else {
                        Log.e(TAG, "Check app version response failed because errorHandlerMsg == null");
                    }
                }));
    }

    protected void checkAndStartCheckVersionLoader(@NonNull final FragmentActivity activity) {
        Fragment downloadsFragment = null;
        // The version check is skipped entirely while a DownloadsFragment or MovieItemInfoFragment
        // is attached, whichever is found first.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadsFragment) {
                downloadsFragment = fragment;
                break;
            } else if (fragment instanceof MovieItemInfoFragment) {
                downloadsFragment = fragment;
                break;
            }
        }
        if (downloadsFragment == null) {
            // When the deny flag is set, no check runs and the flag is reset to false instead. A
            // denial therefore suppresses just one check.
            if (Settings.getInstance(activity).isDenyCheckVersion() == false) {
                checkAppVersion();
            } else {
                Settings.getInstance(activity).denyVersionCheck(false);
            }
        }
    }
}
