/*
 * Login screen for voucher codes. The voucher host comes from the fragment arguments and the code
 * from the input field, and both go to the voucher authorization use case. A loading dialog is
 * shown while the request runs. On success the logout button flag is saved as visible and
 * change-password as hidden, the presenter is told the user logged in, and the fragment registers
 * for external resources. The logo and colours come from the remote resources in Settings, and the
 * login subscription lives in a CompositeDisposable tied to the view.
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
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginVoucher;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.ui.ButtonStateManager;
import com.selsatia.golive.ui.externalfont.ExternalFontIconEditText;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Login with a voucher code at the voucher host. The button is enabled while a code is typed.
 */
public class VoucherLoginFragment extends BaseLoginFragment {
    /**
     * Bundle key for the host passed to newInstance, read again at each login.
     */
    private static final String ARG_ADDRESS = "arg_address";

    /**
     * Set by the members injector and package-private so that it can be written there.
     */
    @Inject BaseAuthorizationUseCase<LoginVoucher> voucherUseCase;

    private ExternalFontIconEditText etVoucher;
    private Button button;
    private ImageView ivLogo;
    /**
     * Created in onViewCreated and disposed in onDestroyView, so a login result cannot reach a
     * destroyed view.
     */
    private CompositeDisposable disposable;

    /**
     * login depends on these arguments, because requireArguments throws for an instance made
     * without them.
     */
    public static VoucherLoginFragment newInstance(String address) {
        VoucherLoginFragment fragment = new VoucherLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new container for each view, since a disposed CompositeDisposable disposes anything
        // added to it later.
        disposable = new CompositeDisposable();
        ivLogo = view.findViewById(R.id.voucher_logo);
        etVoucher = view.findViewById(R.id.voucher_input);
        button = view.findViewById(R.id.voucher_btn);
        new ButtonStateManager.Builder(button).setEditText(etVoucher).build();
        button.setOnClickListener(v -> login());
        // Must come after the findViewById calls, since it styles the logo, the input and the
        // button.
        bindRemoteResources();
    }

    /**
     * A device limit saves the same button flags as a successful login.
     */
    private void login() {
        String host = requireArguments().getString(ARG_ADDRESS);
        // Shown before subscribing, and doOnEvent hides it again on both success and error.
        manageLoadingDialog(true);
        // A Completable. observeOn moves both outcomes to the main thread before any view or
        // dialog is touched.
        disposable.add(voucherUseCase.performLogin(new LoginVoucher(host, etVoucher.getText().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(throwable -> manageLoadingDialog(false))
                .subscribe(() -> {
                    saveButtonsVisibility();
                    presenter.onUserLogged(getContext());
                    // Registration happens only once the external resources have been initialised;
                    // otherwise the step is skipped.
                    if (ExternalResources.isInitialized()) {
                        ExternalResources.getInstance().register(this);
                    }
                }, throwable -> {
                    // Assumes the use case reports failures as LoadDataException and reads the
                    // error code from it.
                    Error.Codes error = ((LoadDataException) throwable).getError();
                    if (error == Error.Codes.SERVER_LOGIN_ERROR) {
                        // A server login error shows the server's own message. Every other code
                        // goes through showError.
                        ErrorDialog.newInstance(throwable.getMessage()).show(requireActivity().getSupportFragmentManager(), ErrorDialog.TAG);
                    } else {
                        showError(error);
                    }
                    if (Error.Codes.DEVICE_LIMIT_EXCEEDED == error) {
                        saveButtonsVisibility();
                    }
                }));
    }

    /**
     * Writes the two button flags shared by a successful login and a device-limit error.
     */
    private void saveButtonsVisibility() {
        saveLogoutButtonVisibility(true);
        saveChangePasswordButtonVisibility(false);
    }

    public void bindRemoteResources() {
        Settings.RemoteResources remoteResources = Settings.getInstance(getContext()).getRemoteResources();
        ImageDownloadManager.showLogo(remoteResources.getLogoUrl(), ivLogo);
        // The text and the hint use the same primary colour with different alpha arguments, 238
        // and 128.
        etVoucher.setTextColor(remoteResources.getPrimaryColorWithAlpha(238));
        etVoucher.setHintTextColor(remoteResources.getPrimaryColorWithAlpha(128));
        int primaryColor = remoteResources.getPrimaryColor();
        // The button's background tint and its text both take the primary colour.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(primaryColor));
        button.setTextColor(primaryColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Made visible while this screen is started. It is hidden again in onDestroyView, not in
        // onStop.
        changeAccessToDownloadsButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Disposing first drops any pending login result before the view is torn down.
        disposable.dispose();
        changeAccessToDownloadsButtonVisibility(View.INVISIBLE);
        super.onDestroyView();
    }
}
