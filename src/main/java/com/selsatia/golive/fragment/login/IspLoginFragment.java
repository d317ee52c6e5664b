/*
 * Logs in with an ISP address taken from the fragment arguments, starting the request when the
 * view is created and again on each tap of try again. On success it saves the logout and
 * change-password button settings, reports the login to the presenter and registers with
 * ExternalResources. On failure it remaps the error code and shows it either inline with a
 * try-again layout, when exactly one login option was passed in, or through showError, after which
 * it pops the back stack unless the device limit was hit. The request subscription lives in
 * compositeDisposable, which is created in onCreateView and disposed in onDestroyView.
 */
package com.selsatia.golive.fragment.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.selsatia.golive.R;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginIsp;
import com.selsatia.golive.model.CheckVersionResponse.AllowedLogin;
import com.selsatia.golive.model.Error;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class IspLoginFragment extends BaseLoginFragment implements View.OnClickListener {
    private static final String TAG = "IspLoginFragment";
    /**
     * Only the address goes under this key. The login options go under ARG_KEY_LOGIN_OPTIONS.
     */
    private static final String ARG_ISP_ADDRESS = "arg_isp_address";
    private static final String ARG_HOST = "arg_host";

    /**
     * Assigned directly by IspLoginFragment_MembersInjector, which is why the field is
     * package-private.
     */
    @Inject BaseAuthorizationUseCase<LoginIsp> ispUseCase;

    private View tryAgainLayout;
    private TextView tvError;
    /**
     * Read from the arguments in each onCreateView and reused by every retry.
     */
    private String ispAddress;
    private CompositeDisposable compositeDisposable;

    /**
     * Required empty public constructor
     */
    public IspLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Create new instance fragment.
     * @param ispAddress ISP address
     * @return new instance fragment
     */
    public static IspLoginFragment newInstance(List<AllowedLogin> allowedLogins,
                                               String ispAddress) {
        IspLoginFragment fragment = new IspLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ISP_ADDRESS, ispAddress);
        // The options are stored only when the list is non-empty, so a null or empty list reads
        // back as null and isShownTryAgain returns false. For example, one option leads to the
        // inline retry, while two lead to showError.
        if(allowedLogins != null && !allowedLogins.isEmpty()) {
            // The cast requires the list's runtime class to be Serializable, or the Bundle cannot
            // hold it.
            args.putSerializable(ARG_KEY_LOGIN_OPTIONS, (Serializable) allowedLogins);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new container is needed because the previous view's container was disposed in
        // onDestroyView.
        compositeDisposable = new CompositeDisposable();
        View view = inflater.inflate(R.layout.fragment_isp_login, container, false);
        tryAgainLayout = view.findViewById(R.id.login_options_layout);
        tvError = view.findViewById(R.id.login_isp_error_text);
        Button tryAgain = view.findViewById(R.id.login_isp_try_again);
        tryAgain.setOnClickListener(this);

        Settings settings = Settings.getInstance(getContext());
        Settings.RemoteResources remoteResources = settings.getRemoteResources();
        int primaryColor = remoteResources.getPrimaryColor();
        tvError.setTextColor(primaryColor);
        ViewCompat.setBackgroundTintList(tryAgain, ColorStateList.valueOf(primaryColor));
        tryAgain.setTextColor(primaryColor);

        // getArguments is non-null only when the fragment was built through newInstance.
        ispAddress = getArguments().getString(ARG_ISP_ADDRESS);
        // The login request starts as soon as the view is built, so recreating the view, for
        // example on returning from the back stack, sends it again.
        requestLoginByIsp();
        return view;
    }

    private void requestLoginByIsp() {
        // The dialog is shown before subscribing, and doOnEvent hides it on both completion (with
        // a null throwable) and error.
        manageLoadingDialog(true);
        Disposable disposable = ispUseCase.performLogin(new LoginIsp(ispAddress))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(throwable -> manageLoadingDialog(false))
                .subscribe(() -> {
                    saveLogoutButtonVisibility();
                    saveChangePasswordButtonVisibility(false);
                    presenter.onUserLogged(getContext());
                    if (ExternalResources.isInitialized()) {
                        ExternalResources.getInstance().register(this);
                    }
                }, throwable -> {
                    // The cast requires the ISP use case to fail only with LoadDataException.
                    Error.Codes error = ((LoadDataException) throwable).getError();
                    // NOT_AUTHENTICATED is shown to the user as ACCESS_DENIED.
                    if (Error.Codes.NOT_AUTHENTICATED == error) {
                        error = Error.Codes.ACCESS_DENIED;
                    }

                    // A device-limit failure saves the same logout and change-password button
                    // settings as a successful login.
                    if (Error.Codes.DEVICE_LIMIT_EXCEEDED == error) {
                        saveLogoutButtonVisibility();
                        saveChangePasswordButtonVisibility(false);
                    }

                    // With exactly one login option, the error is shown inline next to the retry
                    // button; otherwise it goes to showError.
                    if (isShownTryAgain()) {
                        changeAccessToDownloadsButtonVisibility(View.VISIBLE);
                        tryAgainLayout.setVisibility(View.VISIBLE);
                        tvError.setText(Error.getMessage(getContext(), error));
                    } else {
                        showError(error);
                        // After showError the fragment removes itself from the back stack, except
                        // on the device-limit error, when it stays.
                        if (Error.Codes.DEVICE_LIMIT_EXCEEDED != error && getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }
                });
        // The subscription is tracked only after subscribe returns, and onDestroyView disposes it.
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.login_isp_try_again) {
            // A retry uses the same ispAddress; tapping while a request is still running starts a
            // second one alongside it.
            requestLoginByIsp();
        }
    }

    @Override
    public void onDestroyView() {
        // The request is disposed before the view goes away, and the downloads button that the
        // inline-error branch made visible is hidden again.
        compositeDisposable.dispose();
        super.onDestroyView();
        changeAccessToDownloadsButtonVisibility(View.INVISIBLE);
    }

    private boolean isShownTryAgain() {
        List<AllowedLogin> allowedLogins =
                (List<AllowedLogin>) getArguments().getSerializable(ARG_KEY_LOGIN_OPTIONS);
        // Only a single stored option counts. A missing list or a list of two or more options
        // returns false.
        return allowedLogins != null && allowedLogins.size() == 1;
    }
}
