/*
 * Hosts the side menu and one content fragment. onCreate builds the MenuManager over the drawer
 * layout, and the MenuManager then swaps fragments into guide_content. A turn to landscape goes to
 * the TV guide fragment, and channel update requests go to whichever content fragment listens for
 * them. An auth error, or choosing sign-out in the menu, logs out and restarts the app at the
 * login screen.
 */
package com.selsatia.golive;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.domain.usecase.GetEpgUseCase;
import com.selsatia.golive.domain.usecase.LogoutUseCase;
import com.selsatia.golive.fragment.tvguide.TvGuideFragment;
import com.selsatia.golive.listener.ChannelsInformationUpdateRequesterListener;
import com.selsatia.golive.listener.ChannelsInformationUpdatedListener;
import com.selsatia.golive.listener.TransferToLoginScreenListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Main screen after login: side menu plus one content fragment.
 */
public class GuideActivity extends BaseContentActivity implements ChannelsInformationUpdateRequesterListener, TransferToLoginScreenListener {

    /**
     * Intent extras that let a start-play link open this screen on a given channel, programme and
     * event.
     */
    public static final String EXTRA_CHANNEL = "epg_channel";
    public static final String EXTRA_PROGRAM = "epg_program";
    public static final String EXTRA_EVENT = "epg_event";

    @Inject
    GetEpgUseCase getEpgUseCase;

    @Inject
    LogoutUseCase logoutUseCase;

    private MenuManager menuManager;
    private DrawerLayout drawer;
    /**
     * Time of the last onResume, in elapsedRealtime milliseconds. Rotations that come within
     * ROTATE_BLOCK_TIME of it are ignored.
     */
    private long resumedAt;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        drawer = findViewById(R.id.guide_drawer);
        // Needs the layout set first, since MenuManager looks up the drawer and menu views in it.
        menuManager = new MenuManager(this);
        // Runs only on first creation. After a recreate, the fragment manager restores the content
        // fragment and the version check is not repeated.
        if (savedInstanceState == null) {
            menuManager.openFirstItem();
            checkAndStartCheckVersionLoader(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerOrientationListener();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    public void openSideMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void disableSideMenuGesture(boolean isDisabled) {
        // Locking the drawer closed stops the edge swipe from opening it; unlocking brings the
        // swipe back.
        drawer.setDrawerLockMode(isDisabled ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Players report an expired session through RESULT_UNAUTHORIZED (see onActivityResult).
     */
    public void startPlayer(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE_DEFAULT);
    }

    private Fragment getContent() {
        return getSupportFragmentManager().findFragmentById(R.id.guide_content);
    }

    /**
     * Turning the device to landscape in the TV guide opens live fullscreen, except just after
     * coming back to this screen.
     */
    @Override
    protected void changeScreenOrientation(BaseContentActivity.ScreenOrientation orientation) {
        // Rotation is acted on only when the content is the TV guide; every other content fragment
        // and portrait are ignored here.
        if (orientation != ScreenOrientation.PORTRAIT && getContent() instanceof TvGuideFragment
                && SystemClock.elapsedRealtime() - resumedAt > ROTATE_BLOCK_TIME) {
            ((TvGuideFragment) getContent()).gotoFullscreenByDeviceRotation();
        }
    }

    @Override
    public void requestChannelsUpdate(boolean forcedUpdate) {
        // Content fragments that do not listen for channel updates get nothing; the forced flag is
        // passed on unchanged.
        if (getContent() instanceof ChannelsInformationUpdatedListener) {
            updateChannelsInformation(forcedUpdate, (ChannelsInformationUpdatedListener) getContent());
        }
    }

    /**
     * Logs out, then shows the login screen whether the logout succeeded or not.
     */
    @Override
    public void onAuthError() {
        // onErrorComplete turns a failed logout into completion, so the completion action still
        // runs, on the main thread.
        logoutUseCase.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(this::transferToLoginScreen);
    }

    @Override
    public void transferToLoginScreen() {
        // Clearing the task removes this screen and any players from the back stack, so Back
        // cannot return to them.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
