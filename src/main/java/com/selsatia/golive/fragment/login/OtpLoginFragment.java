/*
 * Runs a two-step SMS login with one input field and one button. The screen starts in the number
 * step, where getCodeListener requests a code from the generation URL. On success the field is
 * cleared and relabelled for the code, and the button switches to loginListener, which validates
 * the number and code against the validation URL. codeWasGenerated records the current step, and
 * onBackPressed uses it to return to the number step instead of leaving. Errors from both requests
 * go through handleOtpResponseError.
 */
package com.selsatia.golive.fragment.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.selsatia.golive.domain.usecase.OtpUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginOtp;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.ui.externalfont.ExternalFontIconEditText;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

public class OtpLoginFragment extends BaseLoginFragment {
    private static final String TAG = "OtpLoginFragment";

    private static final String ARG_GENERATION_URL = "generation_url";
    private static final String ARG_VALIDATION_URL = "validation_url";

    /**
     * True only while the code step is showing; set after a successful code request and reset by
     * onBackPressed.
     */
    private boolean codeWasGenerated = false;
    private ExternalFontIconEditText etInput;
    private Button button;
    private ImageView ivLogo;

    private String validationUrl;
    private String generationUrl;
    /**
     * The number from the last code request. loginListener reuses it for validation, and
     * onBackPressed puts it back in the field.
     */
    private String msisdn;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject OtpUseCase<LoginOtp> otpUseCase;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The button is enabled and focusable only while the field has text, so clearing the field
        // after a code request also disables the button until a code is typed.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isValueEmpty = TextUtils.isEmpty(s);
            button.setEnabled(!isValueEmpty);
            button.setFocusable(!isValueEmpty);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads the code from the field and logs in with the stored number. The loading dialog is
     * shown on subscribe, but only the error handler hides it. On success the session buttons are
     * set for an OTP user: change password hidden, logout shown.
     */
    private View.OnClickListener loginListener = v -> {
        String code = etInput.getText().toString();

        compositeDisposable.add(otpUseCase.performLogin(new LoginOtp(validationUrl, msisdn, code))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> manageLoadingDialog(true))
                .subscribe(() -> {
                    saveChangePasswordButtonVisibility(false);
                    saveLogoutButtonVisibility(true);
                    presenter.onUserLogged(getContext());
                    ExternalResources.getInstance().register(OtpLoginFragment.this);
                }, e -> handleOtpResponseError(e)));
    };
    /**
     * Shared by both requests and expects a LoadDataException. A server login error shows the
     * server's message in a dialog, and any other code goes through showError. An exceeded device
     * limit also turns the logout and change-password buttons on.
     */
    private void handleOtpResponseError(Throwable e){
        Log.e(TAG, e.toString());
        manageLoadingDialog(false);

        LoadDataException ex = ((LoadDataException)e);

        Error.Codes errorCode = ex.getError();
        if(errorCode == Error.Codes.SERVER_LOGIN_ERROR){
            ErrorDialog.newInstance(ex.getMessage()).show(requireActivity().getSupportFragmentManager(), ErrorDialog.TAG);
        } else {
            showError(errorCode);
        }

        if (Error.Codes.DEVICE_LIMIT_EXCEEDED == errorCode) {
            saveLogoutButtonVisibility(true);
            saveChangePasswordButtonVisibility(true);
        }
    }

    private View.OnClickListener getCodeListener = v -> {
        msisdn = etInput.getText().toString();

        // Clearing first cancels a code request that is still running, so repeated taps do not
        // stack subscriptions.
        compositeDisposable.clear();
        compositeDisposable.add(otpUseCase.requestOtpCode(generationUrl, msisdn)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> manageLoadingDialog(true))
                .doOnTerminate(() -> manageLoadingDialog(false))
                .subscribe(() -> {
                    etInput.setText("");
                    etInput.setHint(R.string.sms_verification_hint);
                    button.setText(R.string.sms_verification_submit);
                    button.setOnClickListener(loginListener);
                    codeWasGenerated = true;
                }, e -> handleOtpResponseError(e)));
    };

    /**
     * Both URLs travel in the arguments. onViewCreated reads them, and requireNonNull throws there
     * if the arguments are missing.
     */
    public static OtpLoginFragment newInstance(String validationUrl, String generationUrl) {
        OtpLoginFragment fragment = new OtpLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VALIDATION_URL, validationUrl);
        args.putString(ARG_GENERATION_URL, generationUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivLogo = view.findViewById(R.id.login_sms_logo);

        etInput = view.findViewById(R.id.login_sms_input);
        etInput.addTextChangedListener(watcher);

        button = view.findViewById(R.id.login_sms_btn);
        // Starts disabled because the field is empty; the watcher enables it once text is entered.
        button.setEnabled(false);
        button.setOnClickListener(getCodeListener);

        generationUrl = Objects.requireNonNull(getArguments()).getString(ARG_GENERATION_URL);
        validationUrl = getArguments().getString(ARG_VALIDATION_URL);

        bindRemoteResources();
    }

    /**
     * Text and hint share the primary colour at different alpha values, so the hint stays fainter
     * than typed text. The button takes the plain primary colour as tint and text colour.
     */
    public void bindRemoteResources() {
        Settings.RemoteResources remoteResources = Settings.getInstance(getContext()).getRemoteResources();

        ImageDownloadManager.showLogo(remoteResources.getLogoUrl(), ivLogo);

        int textColor = remoteResources.getPrimaryColorWithAlpha(238); //0.93 = alpha
        int hintColor = remoteResources.getPrimaryColorWithAlpha(128); //0.5 = alpha

        etInput.setTextColor(textColor);
        etInput.setHintTextColor(hintColor);

        int primaryColor = remoteResources.getPrimaryColor();

        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(primaryColor));
        button.setTextColor(primaryColor);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shown on every start, unlike on the choice screen, and hidden again in onDestroyView.
        changeAccessToDownloadsButtonVisibility(View.VISIBLE);
    }

    /**
     * In the code step, back is consumed: the saved number returns to the field, which re-enables
     * the button through the watcher if the number is not empty, and the screen goes back to
     * requesting a code. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (codeWasGenerated) {
            etInput.setText(msisdn);
            etInput.setHint(R.string.sms_generation_hint);
            button.setText(R.string.sms_generation_submit);
            button.setOnClickListener(getCodeListener);
            codeWasGenerated = false;
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending code request or login so their callbacks do not run after the views
        // are gone. clear, unlike dispose, leaves the container usable for a recreated view.
        compositeDisposable.clear();
        changeAccessToDownloadsButtonVisibility(View.INVISIBLE);

        super.onDestroyView();
    }
}
