/*
 * Plays one content item in a full-screen ExoPlayer. onCreate builds the player on a SurfaceView.
 * Each play call requests the item's playback info, then on the main thread loads its URL and
 * optional DRM configuration into the player. A main-looper Handler runs the CDN keep-alive task,
 * and it is cleared when a new request starts, when the app goes to the background and when the
 * screen is destroyed. onStop and onStart work as a pair: the first stops the stream in the
 * background, the second prepares it again on return. Subclasses set closeOnPortrait and then call
 * play.
 */
package com.selsatia.golive;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfo;
import com.selsatia.golive.data.service.ServiceConstants;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.player.AndroidDeviceIdentifier;
import com.selsatia.golive.player.PlayerLifecycleListener;
import com.selsatia.golive.player.cdn.ZenmetorKeepAliveTask;
import com.selsatia.golive.player.data.PlaybackInfoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Base of the players, in landscape: asks the backend for the playback info of one content item and
 * hands its stream and Widevine licence data to ExoPlayer. An expired session goes back to the
 * starting screen as RESULT_UNAUTHORIZED.
 */
public abstract class BasePlayerActivity extends BaseContentActivity {

    /**
     * Created in onCreate and released in onDestroy. Subclasses load it through play or, for
     * downloads, directly.
     */
    ExoPlayer player;
    /** Turning the device to portrait closes a player that a rotation opened. */
    protected boolean closeOnPortrait;
    /**
     * Bound to the main looper, so the keep-alive task runs on the UI thread. Removing all of its
     * callbacks drops any pending run of the task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last keep-alive task built by play; onStart posts it again after the app returns from the
     * background.
     */
    private ZenmetorKeepAliveTask keepAlive;
    /**
     * Pending playback-info request. It is disposed before a newer request and on destroy, so an
     * older answer never reaches the player.
     */
    private Disposable playbackInfoRequest;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        SurfaceView surface = new SurfaceView(this);
        setContentView(surface);
        player = new ExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(surface);
    }

    /**
     * With keepCdnAlive (live streams) the CDN keep-alive runs while the stream plays.
     */
    protected void play(String contentId, String programId, String contentType, boolean playWhenReady, boolean keepCdnAlive) {
        // A new request replaces the old one. Disposing the old request and clearing the handler
        // keep the previous item's answer and keep-alive away from the player.
        if (playbackInfoRequest != null) {
            playbackInfoRequest.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        playbackInfoRequest = new PlaybackInfoManager(this, AndroidDeviceIdentifier.getUniqueDeviceIdentifier(this), contentId, programId,
                contentType, PlaybackInfoManager.DRM_LICENSE_TYPE_STREAMING)
                .playbackInfoSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    String url = info.getPlaybackInfo().getUrl();
                    MediaItem.Builder item = PlaybackInfoManager.toMediaItem(info);
                    DrmPlaybackInfo drm = info.getDrmInfo();
                    // DRM is set only when the info carries a licence server URL; otherwise the
                    // item plays with no DRM configuration.
                    if (drm != null && drm.getLicenseServerUrl() != null) {
                        item.setDrmConfiguration(PlaybackInfoManager.toDrmConfiguration(PlaybackInfoManager.convert(info)));
                    }
                    player.setMediaItem(item.build());
                    player.setPlayWhenReady(playWhenReady);
                    player.prepare();
                    // The task gets the stream URL and the shared OkHttp client, and is posted to
                    // run on the main handler.
                    if (keepCdnAlive) {
                        keepAlive = new ZenmetorKeepAliveTask(url, ServiceConstants.getOkHttpClient(this), handler);
                        handler.post(keepAlive);
                    }
                }, e -> {
                    // A NOT_AUTHENTICATED error leaves through onAuthError. Any other error goes
                    // to errorHandlerMsg when that is set, and is dropped when it is null.
                    Error.Codes error = ((LoadDataException) e).getError();
                    if (error == Error.Codes.NOT_AUTHENTICATED) {
                        onAuthError();
                    } else if (errorHandlerMsg != null) {
                        errorHandlerMsg.sendErrorMessage(error);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from the background: the stream loads again and the keep-alive resumes.
        if (player.getPlaybackState() == Player.STATE_IDLE && player.getMediaItemCount() > 0) {
            // player.stop() in onStop keeps the media item in the player, so prepare reloads the
            // same stream here.
            player.prepare();
            if (keepAlive != null) {
                handler.post(keepAlive);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerOrientationListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // No content screen is visible any more, so the app went to the background.
        if (PlayerLifecycleListener.getInstance(this).isAppInBackground()) {
            // The handler is cleared so the keep-alive pauses until onStart posts it again. When
            // the app stays in the foreground, nothing here runs.
            player.stop();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The request and the keep-alive are cancelled before release, so neither one touches a
        // released player.
        if (playbackInfoRequest != null) {
            playbackInfoRequest.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    @Override
    protected void changeScreenOrientation(BaseContentActivity.ScreenOrientation orientation) {
        // Landscape and reverse landscape follow the device. Portrait is ignored, unless the
        // player was opened by a rotation, in which case it closes.
        if (orientation != ScreenOrientation.PORTRAIT) {
            setRequestedOrientation(orientation == ScreenOrientation.LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (closeOnPortrait) {
            finish();
        }
    }

    /**
     * The starting screen (started for result with REQUEST_CODE_DEFAULT) handles it.
     */
    @Override
    public void onAuthError() {
        setResult(RESULT_UNAUTHORIZED);
        finish();
    }
}
