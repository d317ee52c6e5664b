/*
 * Shows the language choices as a single-choice list filled by the presenter, and sends each tap's
 * row position back to it. When the presenter picks a new language, the locale manager stores its
 * code. The task is then cleared and restarted at LoginActivity, while closeScreen finishes the
 * host activity.
 */
package com.selsatia.golive.fragment.settings.changelanguage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.App;
import com.selsatia.golive.R;
import com.selsatia.golive.activity.login.LoginActivity;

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

    /**
     * The layout's root must itself be a ListView, since both this method and showLanguageList
     * cast the root view to one.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((ListView) view).setOnItemClickListener((parent, v, position, id) -> presenter.onLanguageItemClick(position));
        presenter.prepareLanguageList();
    }

    @Override
    public void showLanguageList(int position, List<String> languages) {
        ListView list = (ListView) requireView();
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, languages));
        // Checks the current language's row; position is the index the presenter found for that
        // language.
        list.setItemChecked(position, true);
    }

    /** Every screen is built again in the new language: the app restarts from its launcher. */
    @Override
    public void setNewLanguage(Locale locale) {
        App.getLocaleManager().setNewLocale(requireContext(), locale.getLanguage());
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task before
        // LoginActivity starts.
        startActivity(new Intent(requireContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void closeScreen() {
        requireActivity().finish();
    }
}
