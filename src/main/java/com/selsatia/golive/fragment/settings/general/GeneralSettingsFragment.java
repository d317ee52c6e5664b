/*
 * Builds the general settings screen in the order onViewCreated sets. The presenter first receives
 * the root view to set up the device list, the usage statistics switch and the mobile video
 * quality section, and the contract's init methods take a view argument for this. Then the
 * navigation buttons are wired, and the device list load starts last. From then on the presenter
 * works through the contract. It replaces the adapter's list or removes a row, shows the device
 * count, toggles the progress view, opens a sub-screen, or reports an auth error.
 */
package com.selsatia.golive.fragment.settings.general;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.client.integrationlayer.internal.PlayerSettings;
import com.selsatia.golive.OnAuthErrorHandler;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.adapter.DevicesAdapter;
import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.SendUsageStatistics;
import com.selsatia.golive.model.ServiceDevice;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The account's devices (a tap offers to remove one), the usage statistics and mobile video quality
 * switches, and the ways to the other settings screens.
 */
public class GeneralSettingsFragment extends DaggerFragment implements GeneralSettingsContract.View {

    @Inject GeneralSettingsContract.Presenter presenter;

    /**
     * Created only in initDeviceList, and both updateDeviceListAdapter methods use it, so neither
     * may run before the list is set up.
     */
    private DevicesAdapter adapter;
    /**
     * Found in onViewCreated, before any presenter call can show or hide it.
     */
    private View progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        progress = view.findViewById(R.id.general_settings_progress);
        presenter.initDeviceList(view);
        presenter.initSendUsageStatisticsUi(view);
        presenter.initVideoQualityInMobileNetwork(view, FeatureConfig.isFeatureVideoQualityEnabled());
        view.findViewById(R.id.btn_change_language).setOnClickListener(v -> presenter.onChangeLanguageBtnClick());
        View downloads = view.findViewById(R.id.btn_downloads);
        // The downloads and change-password buttons are hidden by the same flags SettingsFragment
        // uses for its matching rows.
        downloads.setVisibility(FeatureConfig.isFeatureD2gEnabled() ? View.VISIBLE : View.GONE);
        downloads.setOnClickListener(v -> presenter.onBtnDownloadsClick());
        View changePassword = view.findViewById(R.id.btn_change_password);
        changePassword.setVisibility(Settings.getInstance(requireContext()).isChangePasswordButtonVisible() ? View.VISIBLE : View.GONE);
        changePassword.setOnClickListener(v -> presenter.onChangePasswordBtnClick());
        // Called after the presenter has had the root view for each section, so loading starts
        // once the list and switches are set up.
        presenter.startDevicesListLoading();
    }

    @Override
    public void initDeviceList(View root, ArrayList<ServiceDevice> devices) {
        RecyclerView list = root.findViewById(R.id.settings_devices_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap on a device asks for confirmation, with the device's name in the message; Cancel
        // does nothing. OK sends the device's index in devices, the list given here. For example,
        // with devices A, B and C, confirming B sends 1.
        adapter = new DevicesAdapter(getContext(), device -> new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.settings_delete_device, device.getName()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.sendDeleteDeviceRequest(devices.indexOf(device)))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        adapter.setDevices(devices);
        list.setAdapter(adapter);
    }

    @Override
    public void updateDeviceListAdapter(int position, ServiceDevice serviceDevice, int devicesListLength) {
        // Tells the adapter that the row at position was removed, which animates that row out.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void updateDeviceListAdapter(ArrayList<ServiceDevice> devices) {
        adapter.setDevices(devices);
    }

    /**
     * Both numbers fill a format string, such as 3 registered devices against a limit of 5.
     * requireView throws if the fragment has no view yet.
     */
    @Override
    public void showRegisteredDevicesCount(int registeredDevicesCount, int deviceLimit) {
        ((TextView) requireView().findViewById(R.id.devices_count)).setText(getString(R.string.settings_devices_count, registeredDevicesCount, deviceLimit));
    }

    @Override
    public void showProgressView() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void initSendUsageStatisticsUI(View view) {
        CompoundButton usageStatistics = view.findViewById(R.id.usage_statistics_switch);
        // The switch starts on only when the stored setting equals SendUsageStatistics.ENABLED;
        // any other value shows it off.
        usageStatistics.setChecked(Settings.getInstance(requireContext()).getSendAnonymousUsageStatistics() == SendUsageStatistics.ENABLED);
        // Set after setChecked, so the starting state is not reported. The presenter receives the
        // button itself rather than isChecked.
        usageStatistics.setOnCheckedChangeListener((button, isChecked) -> presenter.onSendUsageStatisticsCheckedChanged(button));
    }

    @Override
    public void hideUsageStatisticsLayout(View rootView) {
        rootView.findViewById(R.id.usage_statistics_container).setVisibility(View.GONE);
    }

    @Override
    public void showAndInitVideoQualityInMobileNetworkContainer(View settingsView) {
        // Made visible here; hideVideoQualityInMobileNetworkContainer sets the same container to
        // GONE.
        settingsView.findViewById(R.id.video_quality_container).setVisibility(View.VISIBLE);
        CompoundButton lowQuality = settingsView.findViewById(R.id.video_quality_switch);
        // Starts from the stored low-quality flag, and the listener is added after that, so the
        // starting value does not reach the presenter.
        lowQuality.setChecked(Settings.getInstance(requireContext()).isLowVideoQualityInMobileNetwork());
        // Each change passes the new state and the player's settings instance to the presenter.
        lowQuality.setOnCheckedChangeListener((button, isChecked) ->
                presenter.onVideoQualitySwitchChanged(isChecked, PlayerSettings.getInstance(requireContext())));
    }

    @Override
    public void hideVideoQualityInMobileNetworkContainer(View view) {
        view.findViewById(R.id.video_quality_container).setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(Error.Codes error) {
        ErrorDialog.newInstance(error).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public Context context() {
        // Throws if the fragment is not attached, where getContext would return null.
        return requireContext();
    }

    /**
     * The host activity must implement OnAuthErrorHandler, or this cast throws.
     */
    @Override
    public void onAuthError() {
        ((OnAuthErrorHandler) requireActivity()).onAuthError();
    }

    @Override
    public void openChangeLanguageScreen() {
        open(ChangeLanguageFragment.class);
    }

    @Override
    public void openD2gSettings() {
        open(D2gSettingsFragment.class);
    }

    @Override
    public void openChangePasswordScreen() {
        open(ChangePasswordFragment.class);
    }

    /**
     * Starts the screen by class name with a null third argument, the same launch SettingsFragment
     * uses for its rows.
     */
    private void open(Class<?> screen) {
        SelsatiaFragmentActivity.startActivityWithFragment(requireActivity(), screen.getName(), null);
    }
}
