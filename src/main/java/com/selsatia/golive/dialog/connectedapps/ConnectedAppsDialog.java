/*
 * Shows the connected apps in a dialog whose layout root is a list. Dagger fills the injector and
 * presenter in onAttach, and onViewCreated asks the presenter to load the apps. showAppList is the
 * View callback that receives them; it binds their names to the list and turns a tap into an
 * intent. The same appList backs both the adapter and the click handler, so a row position indexes
 * both.
 */
package com.selsatia.golive.dialog.connectedapps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selsatia.golive.R;
import com.selsatia.golive.model.ConnectedApp;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Not a DaggerDialogFragment: DaggerAppComponent injects this class's own androidInjector field.
 */
public class ConnectedAppsDialog extends DialogFragment implements ConnectedAppsContract.View, HasAndroidInjector {

    @Inject DispatchingAndroidInjector<Object> androidInjector;
    @Inject ConnectedAppsContract.Presenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so both fields are set before onCreateView or
        // onViewCreated can read them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_connected_apps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loading waits until the view exists, because showAppList calls requireView(), which
        // throws while there is no view.
        presenter.loadAppList();
    }

    /** A tap starts the app, or opens its page when it is not installed. */
    @Override
    public void showAppList(ArrayList<ConnectedApp> appList) {
        List<String> names = new ArrayList<>();
        // Names are added in list order, so row 3 (position 2) maps to appList.get(2) in the click
        // handler.
        for (ConnectedApp app : appList) names.add(app.getName());
        // The cast holds only while dialog_connected_apps has a ListView as its root; any other
        // root throws ClassCastException.
        ListView list = (ListView) requireView();
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, v, position, id) -> {
            ConnectedApp app = appList.get(position);
            // A null launch intent, which the package manager returns for a package without a
            // launchable activity, selects the fallback built from app.getUrl().
            Intent launch = requireContext().getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
        });
    }
}
