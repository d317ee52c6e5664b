/*
 * Shows the login choices offered by the server and routes to the matching login screen, or skips
 * the choices when a saved session can be refreshed. onViewCreated picks the path: an authorized,
 * initialized device runs refreshToken, and if that fails it falls back to the same choice screen
 * a signed-out user sees. handleLoginOptions reads the list passed through newInstance. With zero
 * or one option it replaces this fragment outright; with more it reveals one button per option
 * type and stores each option so onClick can push the chosen screen onto the back stack.
 * compositeDisposable lives from onCreateView to onDestroyView and owns the refresh subscription.
 */
package com.selsatia.golive.fragment.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.selsatia.golive.R;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.domain.usecase.RefreshTokenUseCase;
import com.selsatia.golive.model.CheckVersionResponse;
import com.selsatia.golive.model.CheckVersionResponse.AllowedLogin;
import com.selsatia.golive.model.CheckVersionResponse.LoginType;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class LoginOptionsFragment extends BaseLoginFragment implements View.OnClickListener {

    private static final String TAG = "LoginOptionsFragment";
    private static final String ARG_BAS_TOKEN = "arg_bas_token";

    private Button loginCredsBtn;
    private Button loginIspBtn;
    private Button loginSmsBtn;
    private Button loginVoucherBtn;

    private View loginOptionsLayout;

    /**
     * Read from the arguments by handleLoginOptions and passed on in full to the ISP screen, not
     * just the ISP entry.
     */
    private List<CheckVersionResponse.AllowedLogin> loginOptions;

    /**
     * Set by handleLoginOptions and read by onClick; in the loop, each button is made visible only
     * in the branch that also stores its option.
     */
    private AllowedLogin ispLoginOption;
    private AllowedLogin otpLoginOption;
    private AllowedLogin voucherLoginOption;

    private CompositeDisposable compositeDisposable;

    private ImageView logoOptionsView;

    @Inject RefreshTokenUseCase refreshTokenUseCase;

    /**
     * Arguments are attached only for a non-empty list, so null or empty input leaves the fragment
     * without arguments and handleLoginOptions then opens the credentials screen. As the cast
     * shows, the list must be a Serializable implementation.
     */
    public static LoginOptionsFragment newInstance(List<AllowedLogin> loginOptions) {
        LoginOptionsFragment fragment = new LoginOptionsFragment();

        if (loginOptions != null && !loginOptions.isEmpty()) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_KEY_LOGIN_OPTIONS, (Serializable)loginOptions);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_options, container, false);

        // Created here rather than at construction because onDestroyView disposes it, and a
        // disposed container drops anything added later; a recreated view gets a fresh one.
        compositeDisposable = new CompositeDisposable();

        logoOptionsView = view.findViewById(R.id.login_logo_options);

        loginOptionsLayout = view.findViewById(R.id.login_options_layout);

        loginCredsBtn = view.findViewById(R.id.login_credentials);
        // All four buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        loginCredsBtn.setOnClickListener(this);

        loginIspBtn = view.findViewById(R.id.login_isp);
        loginIspBtn.setOnClickListener(this);

        loginSmsBtn = view.findViewById(R.id.login_sms);
        loginSmsBtn.setOnClickListener(this);

        loginVoucherBtn = view.findViewById(R.id.login_voucher);
        loginVoucherBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A stored session on an initialized device skips the choices: the layout stays hidden
        // while refreshToken runs, and the refresh error handler shows it again.
        if (DataManager.getInstance(getActivity()).isAuthorized() && DataManager.getInstance(getActivity()).isInitDevice()) {
            refreshToken();
            loginOptionsLayout.setVisibility(View.GONE);
        } else {
            loginOptionsLayout.setVisibility(View.VISIBLE);
            bindRemoteResources();
            // Every button starts hidden so that handleLoginOptions reveals only those matching
            // offered types.
            loginCredsBtn.setVisibility(View.GONE);
            loginIspBtn.setVisibility(View.GONE);
            loginSmsBtn.setVisibility(View.GONE);
            loginVoucherBtn.setVisibility(View.GONE);
            handleLoginOptions();
        }
    }

    /**
     * With no arguments, or a null or empty list, this opens the credentials screen. With exactly
     * one option it goes straight to that option's screen through setNewFragment, so no choice
     * screen is left to return to. With more, it shows one button per type. For example,
     * [CREDENTIALS, OTP] reveals the credentials and SMS buttons, labels them with the option
     * names and stores the OTP entry for onClick. A repeated type overwrites the earlier label and
     * stored option, and unknown types are only logged.
     */
    private void handleLoginOptions() {
        if (getArguments() != null && getArguments().containsKey(ARG_KEY_LOGIN_OPTIONS)) {
            loginOptions = (List<CheckVersionResponse.AllowedLogin>) getArguments().getSerializable(ARG_KEY_LOGIN_OPTIONS);

            if (loginOptions == null || loginOptions.isEmpty()) {
                setNewFragment(new CredentialLoginFragment());
            } else if (loginOptions.size() == 1) {
                CheckVersionResponse.AllowedLogin allowedLogin = loginOptions.get(0);

                if (allowedLogin.type == LoginType.CREDENTIALS) {
                    setNewFragment(new CredentialLoginFragment());
                } else if (allowedLogin.type == LoginType.ISP) {
                    loginOptionsLayout.setVisibility(View.GONE);
                    ispLoginOption = allowedLogin;
                    setNewFragment(IspLoginFragment.newInstance(loginOptions, allowedLogin.address));
                } else if (allowedLogin.type == LoginType.OTP) {
                    otpLoginOption = allowedLogin;
                    setNewFragment(OtpLoginFragment.newInstance(otpLoginOption.validationAddress,
                            otpLoginOption.generationAddress));
                } else if (allowedLogin.type == LoginType.VOUCHER) {
                    voucherLoginOption = allowedLogin;
                    setNewFragment(VoucherLoginFragment.newInstance(allowedLogin.address));
                } else {
                    Log.e(TAG, "Unknown login type");
                }
            } else {
                for (CheckVersionResponse.AllowedLogin allowedLogin : loginOptions) {
                    if (allowedLogin.type == LoginType.CREDENTIALS) {
                        loginCredsBtn.setVisibility(View.VISIBLE);
                        loginCredsBtn.setText(allowedLogin.name);
                        // Focus is requested in a posted runnable so it runs after the
                        // just-revealed button has been laid out.
                        loginCredsBtn.post(() -> loginCredsBtn.requestFocus());
                    } else if (allowedLogin.type == LoginType.ISP) {
                        loginIspBtn.setVisibility(View.VISIBLE);
                        loginIspBtn.setText(allowedLogin.name);
                        ispLoginOption = allowedLogin;
                    } else if (allowedLogin.type == LoginType.OTP) {
                        loginSmsBtn.setVisibility(View.VISIBLE);
                        loginSmsBtn.setText(allowedLogin.name);
                        otpLoginOption = allowedLogin;
                    } else if (allowedLogin.type == LoginType.VOUCHER) {
                        loginVoucherBtn.setVisibility(View.VISIBLE);
                        loginVoucherBtn.setText(allowedLogin.name);
                        voucherLoginOption = allowedLogin;
                    } else {
                        Log.e(TAG, "Unknown login type");
                    }
                }
            }
        } else {
            setNewFragment(new CredentialLoginFragment());
        }
    }

    /**
     * Replaces the login_screen content without a back stack entry. commitAllowingStateLoss lets
     * this run from the asynchronous refresh error path even after the activity state is saved,
     * where commit would throw; such a transaction can be lost if the state is later restored.
     */
    private void setNewFragment(BaseLoginFragment fragment) {
        Log.d(TAG, "#setNewFragment: " + fragment);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.login_screen, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Same replace, but recorded on the back stack so that back returns to this choice screen. It
     * uses plain commit, so it must run before the state is saved, as it does when called from
     * onClick.
     */
    private void addNewFragment(BaseLoginFragment fragment) {
        Log.d(TAG, "#addNewFragment:" + fragment);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.login_screen, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The downloads shortcut is shown only to a signed-out user; onDestroyView hides it again.
        if (!DataManager.getInstance(getActivity()).isAuthorized()) {
            changeAccessToDownloadsButtonVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        changeAccessToDownloadsButtonVisibility(View.INVISIBLE);

        compositeDisposable.dispose();

        super.onDestroyView();
    }

    /**
     * Builds the screen for the tapped button from the option that handleLoginOptions stored, and
     * pushes it with addNewFragment. An id from any other view throws.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_credentials:
                addNewFragment(new CredentialLoginFragment());
                break;
            case R.id.login_isp:
                addNewFragment(IspLoginFragment.newInstance(loginOptions, ispLoginOption.address));
                break;
            case R.id.login_sms:
                addNewFragment(OtpLoginFragment.newInstance(otpLoginOption.validationAddress,
                        otpLoginOption.generationAddress));
                break;
            case R.id.login_voucher:
                addNewFragment(VoucherLoginFragment.newInstance(voucherLoginOption.address));
                break;
            default:
                throw new IllegalArgumentException("Unknown button");
        }
    }

    /**
     * The loading dialog is shown from subscribe until termination. On success, onUserLogged runs
     * first and may call ExternalResources.initialize, so registration is attempted only after
     * that, and only when the library reports itself initialized. On failure the fragment falls
     * back to the signed-out choice screen, including the downloads shortcut that onStart skipped
     * for an authorized user.
     */
    private void refreshToken() {
        compositeDisposable.add(
                refreshTokenUseCase.refreshToken()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> manageLoadingDialog(true))
                        .doOnTerminate(() -> manageLoadingDialog(false))
                        .subscribe(() -> {
                            saveLogoutButtonVisibility();
                            presenter.onUserLogged(getContext());
                            if (ExternalResources.isInitialized()) {
                                ExternalResources.getInstance().register(this);
                            }
                        }, e -> {
                            loginOptionsLayout.setVisibility(View.VISIBLE);
                            bindRemoteResources();
                            changeAccessToDownloadsButtonVisibility(View.VISIBLE);
                            handleLoginOptions();
                        }));
    }

    /**
     * Applies the stored branding: the remote logo, and the primary colour as both background tint
     * and text colour of all four buttons. Runs on the choice path and again when a refresh fails.
     */
    public void bindRemoteResources() {
        Settings.RemoteResources remoteResources = Settings.getInstance(getContext()).getRemoteResources();

        ImageDownloadManager.showLogo(remoteResources.getLogoUrl(), logoOptionsView);

        int primaryColor = remoteResources.getPrimaryColor();

        ViewCompat.setBackgroundTintList(loginCredsBtn, ColorStateList.valueOf(primaryColor));
        loginCredsBtn.setTextColor(primaryColor);

        ViewCompat.setBackgroundTintList(loginIspBtn, ColorStateList.valueOf(primaryColor));
        loginIspBtn.setTextColor(primaryColor);

        ViewCompat.setBackgroundTintList(loginSmsBtn, ColorStateList.valueOf(primaryColor));
        loginSmsBtn.setTextColor(primaryColor);

        ViewCompat.setBackgroundTintList(loginVoucherBtn, ColorStateList.valueOf(primaryColor));
        loginVoucherBtn.setTextColor(primaryColor);
    }
}
