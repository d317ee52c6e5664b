/*
 * Builds the settings menu, where each row is shown or hidden by a flag from Settings or
 * FeatureConfig. A tapped row opens a sub-screen, shows the connected-apps dialog, or passes the
 * tap to the injected presenter. The presenter hears of onResume and onPause and drives the view
 * back through the contract methods. Through them it toggles the progress view, opens the side
 * menu, blocks the side menu's swipe gesture, or sends the user to login. Each resume also sets
 * the side menu's header title and marks the settings item as selected.
 */
package com.selsatia.golive.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialog;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragment;
import com.selsatia.golive.listener.TransferToLoginScreenListener;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * GuideActivity's settings screen. Its sub-screens are injected only under SelsatiaFragmentActivity,
 * so each opens there.
 */
public class SettingsFragment extends DaggerFragment implements SettingsContract.View {

    /**
     * Set by SettingsFragment_MembersInjector when DaggerFragment injects on attach, before
     * onViewCreated. The click lambdas and both lifecycle hooks call it.
     */
    @Inject SettingsContract.Presenter presenter;

    /**
     * Found in onViewCreated, so setProgressVisibility must not be called before the view exists.
     */
    private View progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Settings settings = Settings.getInstance(requireContext());
        progress = view.findViewById(R.id.settings_progress);
        view.findViewById(R.id.settings_menu_btn).setOnClickListener(v -> presenter.onOpenSideMenuBtnClicked());
        // The general and language rows are always shown; every other row depends on a flag read
        // at view creation.
        entry(view, R.id.settings_general_btn, true, v -> open(GeneralSettingsFragment.class));
        entry(view, R.id.settings_change_password_btn, settings.isChangePasswordButtonVisible(), v -> open(ChangePasswordFragment.class));
        entry(view, R.id.settings_change_language_btn, true, v -> open(ChangeLanguageFragment.class));
        entry(view, R.id.settings_d2g_btn, FeatureConfig.isFeatureD2gEnabled(), v -> open(D2gSettingsFragment.class));
        // The dialog is shown in the parent fragment manager, tagged with the CONNECTED_APPS enum
        // constant's name.
        entry(view, R.id.settings_connected_apps_btn, FeatureConfig.isFeatureConnectedAppsEnabled(),
                v -> new ConnectedAppsDialog().show(getParentFragmentManager(), MenuManager.MenuItem.CONNECTED_APPS.name()));
        entry(view, R.id.settings_logout_btn, settings.isSignOutButtonVisible(), v -> presenter.logoutBtnClicked());
    }

    /**
     * A hidden row still gets its listener, but GONE keeps it from taking space or receiving taps.
     * The id must exist in the layout, or findViewById returns null and the next line throws.
     */
    private static void entry(View root, int id, boolean visible, View.OnClickListener listener) {
        View button = root.findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    private void open(Class<?> screen) {
        // Only the class name is passed, with null as the third argument.
        SelsatiaFragmentActivity.startActivityWithFragment(requireActivity(), screen.getName(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so coming back from a sub-screen sets the header and the
        // selected item again.
        getGuideActivity().getMenuManager().setMenuHeaderTitle(getString(R.string.menu_settings), null);
        getGuideActivity().getMenuManager().selectMenuItem(MenuManager.MenuItem.SETTINGS);
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    private GuideActivity getGuideActivity() {
        // Throws ClassCastException if the host is any other activity, so every contract method
        // using it needs a GuideActivity host.
        return (GuideActivity) requireActivity();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progress.setVisibility(visibility);
    }

    @Override
    public void openSideMenu() {
        getGuideActivity().openSideMenu();
    }

    @Override
    public void disableSideMenuGesture(boolean isDisabled) {
        getGuideActivity().disableSideMenuGesture(isDisabled);
    }

    /**
     * The host activity must implement TransferToLoginScreenListener, or this cast throws.
     */
    @Override
    public void transferToLogin() {
        ((TransferToLoginScreenListener) requireActivity()).transferToLoginScreen();
    }
}
