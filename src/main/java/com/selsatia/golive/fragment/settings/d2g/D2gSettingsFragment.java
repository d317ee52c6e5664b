/*
 * Shows a video quality radio group and a Wi-Fi-only switch. The presenter sets their starting
 * state through initVideoQualityUi and initWifiOnlyUi, and each later change is sent to it with a
 * flag telling whether any download is running. Messages the presenter wants shown appear in an
 * ErrorDialog.
 */
package com.selsatia.golive.fragment.settings.d2g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.App;
import com.selsatia.golive.R;
import com.selsatia.golive.dialog.ErrorDialog;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * getContext() of the contract is Fragment's own.
 */
public class D2gSettingsFragment extends DaggerFragment implements D2gSettingsContract.View {

    @Inject D2gSettingsContract.Presenter presenter;

    /**
     * Both are found in onViewCreated before initUiState, which needs them in place to set the
     * starting state.
     */
    private RadioGroup quality;
    private CompoundButton wifiOnly;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_d2g_settings, container, false);
    }

    /** The listeners come after initUiState, so the stored values do not count as clicks. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        quality = view.findViewById(R.id.d2g_quality_group);
        wifiOnly = view.findViewById(R.id.d2g_wifi_only_switch);
        presenter.initUiState();
        // checkedId is the chosen radio button's view id, the same kind of id initVideoQualityUi
        // receives.
        quality.setOnCheckedChangeListener((group, checkedId) -> presenter.onVideoQualityItemClicked(checkedId, isDownloadInProgress()));
        wifiOnly.setOnCheckedChangeListener((button, isChecked) -> presenter.onWifiOnlyItemClicked(isChecked, isDownloadInProgress()));
    }

    private boolean isDownloadInProgress() {
        // Asked at every change rather than cached, so a download that starts or ends while the
        // screen is open is counted. An empty list of current downloads means none is running.
        return !App.getInstance().getD2gFactory().getDownloadManager().getCurrentDownloads().isEmpty();
    }

    @Override
    public void initVideoQualityUi(int checkedBtnId) {
        quality.check(checkedBtnId);
    }

    @Override
    public void initWifiOnlyUi(boolean isChecked) {
        wifiOnly.setChecked(isChecked);
    }

    @Override
    public void showOkDialog(int message) {
        ErrorDialog.newInstance(getString(message)).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }
}
