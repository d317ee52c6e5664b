package com.selsatia.golive.fragment.settings.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.ServiceDevice;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class GeneralSettingsFragment extends DaggerFragment implements GeneralSettingsContract.View {

    @Inject GeneralSettingsContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_settings, container, false);
    }

    @Override
    public void initDeviceList(View root, ArrayList<ServiceDevice> devices) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void updateDeviceListAdapter(int position, ServiceDevice serviceDevice, int devicesListLength) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void openChangeLanguageScreen() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showProgressView() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void hideProgressView() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showRegisteredDevicesCount(int registeredDevicesCount, int deviceLimit) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void initSendUsageStatisticsUI(View view) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showErrorDialog(Error.Codes codes) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showAndInitVideoQualityInMobileNetworkContainer(View settingsView) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public Context context() {
        return requireContext();
    }

    @Override
    public void onAuthError() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void updateDeviceListAdapter(ArrayList<ServiceDevice> devices) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void hideVideoQualityInMobileNetworkContainer(View view) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void openD2gSettings() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void openChangePasswordScreen() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void hideUsageStatisticsLayout(View rootView) {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
