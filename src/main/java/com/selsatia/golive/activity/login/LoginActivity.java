package com.selsatia.golive.activity.login;

import android.os.Bundle;

import com.selsatia.golive.R;
import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.dialog.LoadingDialogManager;
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;
import com.selsatia.golive.fragment.login.BaseLoginFragment;
import com.selsatia.golive.listener.TransferToLoginScreenListener;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The launcher: checks the app version, hosts the login screens in R.id.login_screen and opens
 * the guide after login.
 */
public class LoginActivity extends DaggerAppCompatActivity implements BaseLoginFragment.LoginCallback,
        StartPlayContract.View, TransferToLoginScreenListener, LoadingDialogManager {

    @Inject
    @Named("LoginActivity")
    StartPlayContract.Presenter startPlayPresenter;

    @Inject
    CheckAppVersionUseCase checkAppVersionUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void goToNextActivity() {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void handleError(Error.Codes error) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void changeAccessToDownloadsButtonVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void manageLoadingDialog(boolean state) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void transferToLoginScreen() {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void startLiveEvent(String channelId) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void startCatchupEvent(EventItem event) {
        throw new UnsupportedOperationException("TODO login");
    }

    @Override
    public void startEpgScreenWithStartEventTimer(EpgItemChannel channel, EpgItemProgram program, EpgEventResponse response) {
        throw new UnsupportedOperationException("TODO login");
    }
}
