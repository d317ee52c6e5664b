package com.selsatia.golive.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class SettingsFragment extends DaggerFragment implements SettingsContract.View {

    @Inject SettingsContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void openSideMenu() {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void disableSideMenuGesture(boolean isDisabled) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void transferToLogin() {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
