package com.selsatia.golive.fragment.settings.changelanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;

import dagger.android.support.DaggerFragment;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ChangeLanguageFragment extends DaggerFragment implements ChangeLanguageContract.View {

    @Inject ChangeLanguageContract.Presenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_language, container, false);
    }

    @Override
    public void showLanguageList(int position, List<String> languages) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void setNewLanguage(Locale langCode) {
        throw new UnsupportedOperationException("TODO search-settings");
    }

    @Override
    public void closeScreen() {
        throw new UnsupportedOperationException("TODO search-settings");
    }
}
