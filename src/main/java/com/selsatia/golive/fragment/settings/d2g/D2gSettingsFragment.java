package com.selsatia.golive.fragment.settings.d2g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * getContext() of the contract is Fragment's own.
 */
public class D2gSettingsFragment extends DaggerFragment implements D2gSettingsContract.View {

    @Inject D2gSettingsContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_d2g_settings, container, false);
    }

    @Override
    public void initVideoQualityUi(int checkedBtnId) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void initWifiOnlyUi(boolean isChecked) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showOkDialog(int message) {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
