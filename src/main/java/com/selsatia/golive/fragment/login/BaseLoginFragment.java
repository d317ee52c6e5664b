/*
 * Abstract base for the login screens, tying them to the hosting activity and the login presenter.
 * onAttach casts the activity to LoginCallback and onDetach clears it; errors, navigation and the
 * downloads button are forwarded through that callback, and each call does nothing while it is
 * null. onViewCreated builds a LoginPresenter for the view, and when the presenter reports
 * loginCompleted the fragment renews push topics, moves to the next activity and applies the video
 * quality setting. Button visibility flags are written to Settings, and the external resources
 * listener is removed when the view is destroyed.
 */
package com.selsatia.golive.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selsatia.client.integrationlayer.internal.PlayerSettings;
import com.selsatia.golive.App;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.LoadingDialogManager;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.fcm.GoLiveFcmUtil;
import com.selsatia.golive.model.CheckVersionResponse;
import com.selsatia.golive.model.Error.Codes;
import com.selsatia.golive.utils.Log;

import dagger.android.support.DaggerFragment;

import fr.quaratra.externalresources.ExternalResources;
import fr.quaratra.externalresources.listener.OnExternalResourcesChangeListener;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseLoginFragment extends DaggerFragment implements LoginContract.View, OnExternalResourcesChangeListener, BackNavigationHandler {
    private static final String TAG = "BaseLoginFragment";
    /**
     * Argument key for a serializable list of allowed login options, read back by
     * saveLogoutButtonVisibility().
     */
    protected static final String ARG_KEY_LOGIN_OPTIONS = "ARG_KEY_LOGIN_OPTIONS";

    /**
     * Filled by member injection, which DaggerFragment performs on attach; used only to subscribe
     * push topics after login.
     */
    @Inject
    GetFcmTopicsUseCase getFcmTopicsUseCase;

    /**
     * Set in onAttach only when the activity implements LoginCallback, and reset to null in
     * onDetach, so every forwarding method checks it first.
     */
    private LoginCallback loginCallback;
    /**
     * Created anew in each onViewCreated, so it is null until the first view exists.
     */
    protected LoginPresenter presenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LoginPresenter(this);
    }

    @Override
    public void loginCompleted() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Old topics are dropped before the new set is subscribed; without Play Services nothing
        // is subscribed and only an error is logged.
        if (FeatureConfig.isFeatureGcmEnabled()) {
            if (App.checkPlayServices(activity)) {
                GoLiveFcmUtil.unsubscribeTopics(getContext());
                GoLiveFcmUtil.subscribeTopics(getContext(), getFcmTopicsUseCase);
            } else {
                Log.e(TAG, "There is no PlayServices on the device, push notifications will not being sent");
            }
        }
        // Navigation happens before the player setting below is written, using the activity
        // captured at the top rather than getContext().
        if (loginCallback != null) {
            loginCallback.goToNextActivity();
        }
        // Low quality on mobile networks is enabled only when both the feature flag and the stored
        // user preference are true; otherwise it is stored as false.
        PlayerSettings.getInstance(activity).setLowVideoQualityInMobileNetwork(
                FeatureConfig.isFeatureVideoQualityEnabled() && Settings.getInstance(activity).isLowVideoQualityInMobileNetwork()
        );
    }

    @Override
    public void onExternalResourcesChange(ExternalResources resources) {
        // Shows the host's loading dialog, then hands the new resources and the current context to
        // the presenter.
        manageLoadingDialog(true);
        presenter.updateRemoteResources(resources, getContext());
    }

    void saveLogoutButtonVisibility(boolean isVisible) {
        Settings.getInstance(getContext()).setSignOutButtonVisible(isVisible);
    }

    /**
     * Hides the sign out button only when the arguments hold exactly one allowed login and it is
     * of type ISP: [ISP] gives false, while [ISP, another type], an empty list or missing
     * arguments give true.
     */
    void saveLogoutButtonVisibility() {
        boolean isVisible = true;
        if (getArguments() != null && getArguments().containsKey(ARG_KEY_LOGIN_OPTIONS)) {
            @SuppressWarnings("unchecked") List<CheckVersionResponse.AllowedLogin> loginOptions = (List<CheckVersionResponse.AllowedLogin>) getArguments().getSerializable(ARG_KEY_LOGIN_OPTIONS);
            if (loginOptions != null && loginOptions.size() == 1 && loginOptions.get(0).type == CheckVersionResponse.LoginType.ISP) {
                isVisible = false;
            }
        }
        saveLogoutButtonVisibility(isVisible);
    }

    void saveChangePasswordButtonVisibility(boolean isVisible) {
        Settings.getInstance(getContext()).setChangePasswordButtonVisible(isVisible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement LoginCallback the cast throws, the error is logged
        // and loginCallback stays null.
        try {
            loginCallback = (LoginCallback) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "onAttach: implement LoginCallback to activity", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginCallback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the registration that CredentialLoginFragment makes after a successful login;
        // the check keeps getInstance() from running before the library is initialized.
        if (ExternalResources.isInitialized()) {
            ExternalResources.getInstance().unregister(this);
        }
    }

    void manageLoadingDialog(boolean state) {
        // A null activity fails the instanceof test, so this is a no-op when the fragment is
        // detached or the host is not a LoadingDialogManager.
        if (getActivity() instanceof LoadingDialogManager) {
            ((LoadingDialogManager) getActivity()).manageLoadingDialog(state);
        }
    }

    void showError(Codes error) {
        if (loginCallback != null) {
            loginCallback.handleError(error);
        }
    }

    protected void changeAccessToDownloadsButtonVisibility(int visibility) {
        if (loginCallback != null) {
            loginCallback.changeAccessToDownloadsButtonVisibility(visibility);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Default back handling: the press is not consumed.
        return false;
    }

    /**
     * Must be implemented by the hosting activity; onAttach casts the context to this type.
     */
    public interface LoginCallback {
        void goToNextActivity();
        void handleError(Codes error);
        void changeAccessToDownloadsButtonVisibility(int visibility);
    }

}
