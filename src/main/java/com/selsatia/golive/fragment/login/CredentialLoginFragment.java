/*
 * Username and password login screen that validates the form, runs the credential login use case
 * and reacts to the soft keyboard. Focus changes and keyboard hide events set isKeyboardShown,
 * then animateSpaces collapses or restores three spacer views and animateLogo rescales the logo.
 * The original spacer heights are measured when they first collapse and are kept across recreation
 * through onSaveInstanceState. On click, attemptLogin checks the backend address and the trimmed
 * fields before startLogin subscribes to the use case on the main thread, keeping the subscription
 * in a CompositeDisposable that onDestroyView disposes. A successful login saves settings,
 * notifies the presenter and registers for external resource changes.
 */
package com.selsatia.golive.fragment.login;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.selsatia.golive.R;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginCredential;
import com.selsatia.golive.model.Error.Codes;
import com.selsatia.golive.ui.externalfont.ExternalFontEditText;
import com.selsatia.golive.ui.externalfont.ExternalFontIconEditText;
import com.selsatia.golive.utils.animation.AnimateUtil;
import com.selsatia.golive.utils.image.ImageDownloadManager;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CredentialLoginFragment extends BaseLoginFragment implements ExternalFontEditText.KeyboardListener, View.OnClickListener {
    private static final String TAG = "CredentialLoginFragment";
    private static final String KEY_SPACE_VIEW_HEIGHT = "KEY_SPACE_VIEW_HEIGHT";
    private static final String KEY_TOP_SPACE_VIEW_HEIGHT = "KEY_TOP_SPACE_VIEW_HEIGHT";
    private static final String KEY_BTN_SPACE_VIEW_HEIGHT = "KEY_BTN_SPACE_VIEW_HEIGHT";

    /**
     * Injected by CredentialLoginFragment_MembersInjector; performs the actual credential check.
     */
    @Inject BaseAuthorizationUseCase<LoginCredential> credentialUseCase;

    private ExternalFontIconEditText userNameView;
    private ExternalFontIconEditText passwordView;
    private Button loginButton;
    private Space spaceView;
    private Space topSpaceView;
    private Space btnSpaceView;
    private ScrollView scrollView;
    private ImageView logoView;

    /**
     * Original spacer heights in pixels; 0 means not yet measured, and they are filled the first
     * time the keyboard is shown.
     */
    private int spaceViewHeight;
    private int topSpaceViewHeight;
    private int btnSpaceViewHeight;

    /**
     * True while a text field has focus; used to choose the animation direction and to reopen the
     * keyboard in onResume.
     */
    private boolean isKeyboardShown;
    /**
     * Recreated in every onViewCreated because a disposed CompositeDisposable immediately disposes
     * anything added to it later.
     */
    private CompositeDisposable compositeDisposable;
    private static final String ARG_NAME = "arg_name";
    private static final String ARG_PASS = "arg_pass";
    private static final String ARG_DEVICE_ID = "arg_deviceId";

    /**
     * Shared by the three spacer animations so the form scrolls down once the layout has changed.
     */
    private Animator.AnimatorListener spaceAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (scrollView != null) {
                // Scrolls to the bottom edge of the scroll view's last child, keeping the lower
                // part of the form in view.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom());
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private View.OnFocusChangeListener editTextOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focus on either field counts as the keyboard being shown; losing focus counts as it
            // being hidden.
            isKeyboardShown = hasFocus;
            animateSpaces();
            animateLogo();
        }
    };

    @Override
    public void onKeyboardHide() {
        // Set before animating so the spacers grow back to their saved heights and the logo scales
        // up.
        isKeyboardShown = false;
        if (getActivity() != null) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        // Moves focus to the logo after the soft input has been hidden.
        logoView.requestFocus();
        animateSpaces();
        animateLogo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so the three measured heights survive recreation; onViewCreated reads
        // them back.
        outState.putInt(KEY_SPACE_VIEW_HEIGHT, spaceViewHeight);
        outState.putInt(KEY_TOP_SPACE_VIEW_HEIGHT, topSpaceViewHeight);
        outState.putInt(KEY_BTN_SPACE_VIEW_HEIGHT, btnSpaceViewHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credentials_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        logoView = view.findViewById(R.id.login_logo);
        scrollView = view.findViewById(R.id.fragment_login_scrollview);

        userNameView = view.findViewById(R.id.login_username);
        // Both fields use FilterSpaces, so space characters cannot be typed or pasted in.
        userNameView.setFilters(new InputFilter[] { new FilterSpaces() });
        userNameView.setOnKeyboardListener(this);
        // Prefills the username saved by a previous login, if there is one.
        if (!Settings.getInstance(requireContext()).getLogin().isEmpty()) {
            userNameView.setText(Settings.getInstance(requireContext()).getLogin());
        }
        userNameView.setOnFocusChangeListener(editTextOnFocusChangeListener);

        passwordView = view.findViewById(R.id.login_userpass);
        passwordView.setOnFocusChangeListener(editTextOnFocusChangeListener);
        passwordView.setOnKeyboardListener(this);
        passwordView.setFilters(new InputFilter[] { new FilterSpaces() });

        loginButton = view.findViewById(R.id.login_check);
        loginButton.setOnClickListener(this);

        spaceView = view.findViewById(R.id.fragment_login_space);
        topSpaceView = view.findViewById(R.id.fragment_login_top_space);
        btnSpaceView = view.findViewById(R.id.fragment_login_btn_space);

        // Restored heights are reused by animateSpaces so it does not remeasure spacers that may
        // already be collapsed.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            spaceViewHeight = savedInstanceState.getInt(KEY_SPACE_VIEW_HEIGHT);
            topSpaceViewHeight = savedInstanceState.getInt(KEY_TOP_SPACE_VIEW_HEIGHT);
            btnSpaceViewHeight = savedInstanceState.getInt(KEY_BTN_SPACE_VIEW_HEIGHT);
        }

        bindRemoteResources();
    }

    /**
     * Applies the stored remote branding: the logo image, then the primary color as both button
     * tint and button text color.
     */
    public void bindRemoteResources() {
        Settings.RemoteResources resources = Settings.getInstance(getContext()).getRemoteResources();
        ImageDownloadManager.showLogo(resources.getLogoUrl(), logoView);

        int color = resources.getPrimaryColor();
        ViewCompat.setBackgroundTintList(loginButton, ColorStateList.valueOf(color));
        loginButton.setTextColor(color);

        // Field text and hints use the same primary color with alpha arguments 238 and 128, the
        // hint getting the lower one.
        int textColor = resources.getPrimaryColorWithAlpha(238);
        int hintColor = resources.getPrimaryColorWithAlpha(128);

        userNameView.setTextColor(textColor);
        userNameView.setHintTextColor(hintColor);
        passwordView.setTextColor(textColor);
        passwordView.setHintTextColor(hintColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the downloads button while this screen is started; onDestroyView sets it back to
        // INVISIBLE.
        changeAccessToDownloadsButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the scroll runs after layout, when loginButton.getBottom() holds its real
        // position.
        scrollView.post(() -> scrollView.smoothScrollTo(0, loginButton.getBottom()));

        // Reopens the keyboard on the focused field after a 200 ms delay; if the username field
        // lacks focus, the password field is used.
        if (isKeyboardShown) {
            if (userNameView.hasFocus()) {
                userNameView.postDelayed(() -> showKeyboard(userNameView), 200);
            }
            else {
                passwordView.postDelayed(() -> showKeyboard(passwordView), 200);
            }
        }
    }

    private void showKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void animateLogo() {
        // Shrinks the logo to 0.8 while typing and grows it to 1.2 otherwise, starting from its
        // current X scale.
        float logoValue = isKeyboardShown ? 0.8f : 1.2f;
        AnimateUtil.runLogoAnimation(logoView.getScaleX(), logoValue, logoView);
    }

    private void animateSpaces() {
        // Returns early when the spacers are not bound.
        if (spaceView == null || topSpaceView == null || btnSpaceView == null) return;

        int spaceViewHeightEnd = 0;
        int topSpaceViewHeightEnd = 0;
        int btnSpaceViewHeightEnd = 0;

        int spaceViewHeightStart = spaceView.getHeight();
        int topSpaceViewHeightStart = topSpaceView.getHeight();
        int btnSpaceViewHeightStart = btnSpaceView.getHeight();

        // Keyboard hidden: each spacer grows from 0 back to its saved height, for example from 0
        // to 120 px for a spacer first measured at 120 px.
        if (!isKeyboardShown) {
            spaceViewHeightEnd = spaceViewHeight;
            topSpaceViewHeightEnd = topSpaceViewHeight;
            btnSpaceViewHeightEnd = btnSpaceViewHeight;

            spaceViewHeightStart = 0;
            topSpaceViewHeightStart = 0;
            btnSpaceViewHeightStart = 0;
        }
        else {
            // Remember the original heights so they can be restored when the keyboard hides
            if (spaceViewHeight == 0) spaceViewHeight = spaceViewHeightStart;
            if (topSpaceViewHeight == 0) topSpaceViewHeight = topSpaceViewHeightStart;
            if (btnSpaceViewHeight == 0) btnSpaceViewHeight = btnSpaceViewHeightStart;
        }

        // All three animations share spaceAnimatorListener, so the scroll can run up to three times
        // per change.
        AnimateUtil.runSpaceAnimation(btnSpaceViewHeightStart, btnSpaceViewHeightEnd, btnSpaceView, spaceAnimatorListener);
        AnimateUtil.runSpaceAnimation(topSpaceViewHeightStart, topSpaceViewHeightEnd, topSpaceView, spaceAnimatorListener);
        AnimateUtil.runSpaceAnimation(spaceViewHeightStart, spaceViewHeightEnd, spaceView, spaceAnimatorListener);
    }

    @Override
    public void onClick(View view) {
        // Only the login button is handled; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.login_check:
                attemptLogin();
                break;
        }
    }

    private void attemptLogin() {
        // Login needs a backend base URL; without one an error is shown and no field is checked.
        if (!isBasValid()) {
            showError(Codes.LOGIN_FORM_EMPTY_BAS);
            return;
        }

        String login = userNameView.getText().toString();
        // The username is trimmed after the empty check; if trimming leaves nothing, the field is
        // cleared and the same empty field error is shown.
        if (login.isEmpty()) {
            showError(Codes.LOGIN_FORM_EMPTY_FIELD);
            return;
        }
        else {
            login = login.trim();
            if (login.isEmpty()) {
                userNameView.setText(login);
                showError(Codes.LOGIN_FORM_EMPTY_FIELD);
                return;
            }
        }

        // The password is checked in the same way, and the trimmed username is written back to its
        // field before any error is shown.
        String pass = passwordView.getText().toString();
        if (pass.isEmpty()) {
            userNameView.setText(login);
            showError(Codes.LOGIN_FORM_EMPTY_FIELD);
            return;
        }
        else {
            pass = pass.trim();
            if (pass.isEmpty()) {
                passwordView.setText(pass);
                userNameView.setText(login);
                showError(Codes.LOGIN_FORM_EMPTY_FIELD);
                return;
            }
        }

        // Trimmed values are sent; afterwards the keyboard is closed if it was open.
        startLogin(login, pass);
        if (isKeyboardShown) onKeyboardHide();
    }

    private boolean isBasValid() {
        Settings settings = Settings.getInstance(getContext());
        return settings.getBackendBaseUrl() != null && !settings.getBackendBaseUrl().isEmpty();
    }

    private void startLogin(String username, String password) {
        // doOnEvent runs on both success and error, so the loading dialog is closed on the main
        // thread whichever way the login ends.
        manageLoadingDialog(true);
        Disposable disposable = credentialUseCase.performLogin(new LoginCredential(username, password))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(throwable -> manageLoadingDialog(false))
                .subscribe(() -> {
                    saveLogoutButtonVisibility(true);
                    saveChangePasswordButtonVisibility(true);
                    saveLogin();
                    presenter.onUserLogged(getContext());
                    // After a successful login this fragment listens for external resource
                    // changes, handled by onExternalResourcesChange;
                    // BaseLoginFragment.onDestroyView unregisters it.
                    ExternalResources.getInstance().register(this);
                }, throwable -> {
                    // The error code comes from the LoadDataException carried by the failure.
                    Codes error = ((LoadDataException) throwable).getError();
                    showError(error);
                    // A device limit error is still shown, but the login and both button flags are
                    // saved as on success.
                    if (Codes.DEVICE_LIMIT_EXCEEDED == error) {
                        saveLogin();
                        saveLogoutButtonVisibility(true);
                        saveChangePasswordButtonVisibility(true);
                    }
                });
        // Kept so that onDestroyView can dispose the subscription, after which no result reaches
        // the views.
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // Disposed first so a pending login result is not delivered to views being destroyed.
        compositeDisposable.dispose();
        super.onDestroyView();
        changeAccessToDownloadsButtonVisibility(View.INVISIBLE);
    }

    private void saveLogin() {
        // An empty username is never saved, so an earlier stored login stays in place.
        if (userNameView.getText().toString().isEmpty()) return;
        Settings.getInstance(getContext()).saveLogin(userNameView.getText().toString());
    }

    // Rejects any input chunk that contains a space character
    public static class FilterSpaces implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks only the inserted characters between start and end; returning source keeps
            // the input unchanged.
            for (int i = start; i < end; i++) {
                if (Character.isSpaceChar(source.charAt(i))) {
                    return "";
                }
            }
            return source;
        }
    }
}
