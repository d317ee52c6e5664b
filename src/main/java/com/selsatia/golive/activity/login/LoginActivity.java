/*
 * Checks the app version at launch, then shows login screens in R.id.login_screen, or only an
 * update dialog when the version is not accepted. Each new screen replaces the one before, and the
 * shown fragment gets the first chance at the back key. goToNextActivity runs at most once: it
 * either passes the intent's channel link to the start-play presenter or opens the guide. The
 * presenter answers through the StartPlayContract.View methods, which start the guide, and a
 * player when there is one, beneath it and then finish this activity.
 */
package com.selsatia.golive.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selsatia.golive.App;
import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.dialog.CheckVersionDialog;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.dialog.LoadingDialogManager;
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;
import com.selsatia.golive.fragment.login.BackNavigationHandler;
import com.selsatia.golive.fragment.login.BaseLoginFragment;
import com.selsatia.golive.fragment.login.DeviceLimitFragment;
import com.selsatia.golive.fragment.login.LoginOptionsFragment;
import com.selsatia.golive.fragment.vod.downloads.DownloadsFragment;
import com.selsatia.golive.listener.TransferToLoginScreenListener;
import com.selsatia.golive.model.CheckVersionRequest;
import com.selsatia.golive.model.CheckVersionResponse;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;
import com.selsatia.golive.utils.EpgReminderManager;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The launcher: checks the app version, hosts the login screens in R.id.login_screen and opens
 * the guide after login.
 */
public class LoginActivity extends DaggerAppCompatActivity implements BaseLoginFragment.LoginCallback,
        StartPlayContract.View, TransferToLoginScreenListener, LoadingDialogManager {

    /**
     * The named qualifier picks the presenter binding meant for this activity; the presenter
     * reports its result back through this activity's StartPlayContract.View methods.
     */
    @Inject
    @Named("LoginActivity")
    StartPlayContract.Presenter startPlayPresenter;

    @Inject
    CheckAppVersionUseCase checkAppVersionUseCase;

    /**
     * Holds the version-check subscription so that onDestroy can dispose it and no callback
     * touches the views of a destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private View downloadsButton;
    private View progress;
    /**
     * Guards goToNextActivity against a second call. It lives only in memory, so a recreated
     * activity starts with it false again.
     */
    private boolean nextActivityStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progress = findViewById(R.id.login_progress);
        downloadsButton = findViewById(R.id.login_downloads);
        // The downloads screen is opened before any login, inside the generic fragment host
        // activity.
        downloadsButton.setOnClickListener(v -> SelsatiaFragmentActivity.startActivityWithFragment(this, DownloadsFragment.class.getName(), null));
        // Runs only on first creation. After recreation the fragment manager restores the current
        // login screen, so the check is not sent again.
        if (savedInstanceState == null) {
            checkAppVersion();
        }
    }

    /**
     * An outdated app gets only the update dialog. Otherwise the allowed logins are offered, and the
     * next screen skips its own check once.
     */
    private void checkAppVersion() {
        // doOnSubscribe shows the progress view and doOnEvent hides it on both success and error,
        // so the spinner never stays up after the check ends.
        compositeDisposable.add(checkAppVersionUseCase.checkVersion(new CheckVersionRequest("4.60.6773"))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> manageLoadingDialog(true))
                .doOnEvent((response, throwable) -> manageLoadingDialog(false))
                .subscribe(response -> {
                    // Any status other than VERSION_OK shows only the store dialog, and no login
                    // screen is added behind it.
                    if (response.status != CheckVersionResponse.Status.VERSION_OK) {
                        CheckVersionDialog.getInstance(response.appStoreUrl).show(getSupportFragmentManager(), CheckVersionDialog.TAG);
                    } else {
                        Settings.getInstance(this).denyVersionCheck(true);
                        // A null list of allowed logins is passed on as null; otherwise it is
                        // copied into an ArrayList because newInstance takes that type.
                        showLoginOptions(response.allowedLogins == null ? null : new ArrayList<>(response.allowedLogins));
                    }
                }, throwable -> {
                    // The throwable is cast to LoadDataException to get its error code, and the
                    // login options are still shown afterwards with a null list.
                    handleError(((LoadDataException) throwable).getError());
                    showLoginOptions(null);
                }));
    }

    private void showLoginOptions(ArrayList<CheckVersionResponse.AllowedLogin> allowedLogins) {
        showScreen(LoginOptionsFragment.newInstance(allowedLogins));
    }

    private void showScreen(Fragment fragment) {
        // replace keeps one screen in the container and adds nothing to the back stack. Committing
        // while allowing state loss lets async callbacks swap screens even after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_screen, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.login_screen);
        // The back key reaches the activity only when the fragment is not a BackNavigationHandler
        // or its handler returns false.
        if (!(fragment instanceof BackNavigationHandler) || !((BackNavigationHandler) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs once: plays the intent's link if it names a channel, otherwise opens the guide.
     */
    @Override
    public void goToNextActivity() {
        // The progress view is hidden even on a repeated call, before the guard returns.
        manageLoadingDialog(false);
        if (nextActivityStarted) return;
        nextActivityStarted = true;
        Uri uri = getIntent().getData();
        // A link with a channel id goes to the presenter, which calls back one of the start
        // methods below. Any other intent, or none, opens the guide.
        if (uri != null && uri.getQueryParameter(EpgReminderManager.PARAM_CHANNEL_ID) != null) {
            startPlayPresenter.startPlayUri(uri);
        } else {
            startAndFinish(new Intent(this, GuideActivity.class));
        }
    }

    private void startAndFinish(Intent... intents) {
        // The intents are stacked in order, so the last one is shown on top; for example, pressing
        // back in the player returns to the guide, not to login.
        startActivities(intents);
        finish();
    }

    @Override
    public void handleError(Error.Codes error) {
        // DEVICE_LIMIT_EXCEEDED swaps in the device-limit screen instead of showing a dialog.
        if (error == Error.Codes.DEVICE_LIMIT_EXCEEDED) {
            showScreen(DeviceLimitFragment.newInstance());
        } else {
            ErrorDialog.newInstance(error).showIfNeeded(getSupportFragmentManager(), ErrorDialog.TAG);
        }
    }

    @Override
    public void changeAccessToDownloadsButtonVisibility(int visibility) {
        downloadsButton.setVisibility(visibility);
    }

    @Override
    public void manageLoadingDialog(boolean state) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        progress.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void transferToLoginScreen() {
        // Restarts this activity from scratch, which runs the version check again and shows the
        // login screens anew.
        startAndFinish(new Intent(this, LoginActivity.class));
    }

    @Override
    public void startLiveEvent(String channelId) {
        startAndFinish(new Intent(this, GuideActivity.class), VideoPlayerActivity.newIntent(this, channelId, false));
    }

    @Override
    public void startCatchupEvent(EventItem event) {
        startAndFinish(new Intent(this, GuideActivity.class), VodCatchupPlayerActivity.newIntent(this, event, true, true));
    }

    @Override
    public void startEpgScreenWithStartEventTimer(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse response) {
        startAndFinish(new Intent(this, GuideActivity.class)
                .putExtra(GuideActivity.EXTRA_CHANNEL, channel)
                .putExtra(GuideActivity.EXTRA_PROGRAM, program)
                .putExtra(GuideActivity.EXTRA_EVENT, response));
    }

    /** The language chosen in settings. */
    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by the app's locale manager before anything is inflated, so
        // resources resolve in that language.
        super.attachBaseContext(App.getLocaleManager().setLocale(base));
    }
}
