package com.selsatia.golive.fragment.settings.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.model.Error;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class ChangePasswordFragment extends DaggerFragment implements ChangePasswordContract.View {

    @Inject ChangePasswordContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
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
    public void showErrorMessage(int messageRes) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showErrorMessage(Error.Codes error) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showMessage(int message) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void showSuccessMessage() {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
