/*
 * Builds the drawer's list from the MenuItem enum and turns a tap into a content change in
 * GuideActivity. The constructor keeps, in enum order, only the items whose feature flag is on. It
 * stores them in items and in a parallel list of labels, so a row's position equals its index in
 * items. The click listener, openFirstItem and selectMenuItem all rely on that. open closes the
 * drawer, then either logs out, shows the item as a dialog, or puts its fragment into the content
 * area. MenuManager must be built after the activity's layout is set, because it looks up its
 * views there.
 */
package com.selsatia.golive;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selsatia.golive.data.FeatureConfig;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialog;
import com.selsatia.golive.fragment.live.PhoneGuideFragment;
import com.selsatia.golive.fragment.live.TabletGuideFragment;
import com.selsatia.golive.fragment.search.SearchFragment;
import com.selsatia.golive.fragment.settings.SettingsFragment;
import com.selsatia.golive.fragment.tvguide.TvGuideFragment;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragment;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragment;
import com.selsatia.golive.fragment.vod.downloads.DownloadsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu of GuideActivity: one row per item whose feature is on.
 */
public class MenuManager {

    /**
     * Declaration order is menu order. title is a string resource; screen is the fragment class to
     * open, and it is null for SIGN_OUT, which open never instantiates.
     */
    public enum MenuItem {
        TV_GUIDE(R.string.menu_tv_guide, TvGuideFragment.class),
        LIVE(R.string.menu_live, PhoneGuideFragment.class),
        MOVIES(R.string.menu_movies, MovieCategoryListFragment.class),
        TV_SERIES(R.string.menu_series, TvSeriesCategoryListFragment.class),
        SEARCH(R.string.menu_search, SearchFragment.class),
        DOWNLOADS(R.string.menu_downloads, DownloadsFragment.class),
        SETTINGS(R.string.menu_settings, SettingsFragment.class),
        CONNECTED_APPS(R.string.menu_connected_apps, ConnectedAppsDialog.class),
        SIGN_OUT(R.string.menu_sign_out, null);

        final int title;
        final Class<? extends Fragment> screen;

        MenuItem(int title, Class<? extends Fragment> screen) {
            this.title = title;
            this.screen = screen;
        }
    }

    private final GuideActivity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private final ListView list;
    private final TextView title;

    public MenuManager(GuideActivity activity) {
        this.activity = activity;
        List<String> labels = new ArrayList<>();
        // SEARCH, SETTINGS and SIGN_OUT pass every check, so items is never empty.
        for (MenuItem item : MenuItem.values()) {
            if (isEnabled(item)) {
                items.add(item);
                labels.add(activity.getString(item.title));
            }
        }
        title = activity.findViewById(R.id.guide_menu_title);
        list = activity.findViewById(R.id.guide_menu);
        // The activated row layout is what shows the row checked by selectMenuItem.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
    }

    private static boolean isEnabled(MenuItem item) {
        switch (item) {
            // TV_GUIDE and LIVE share the live flag, so they appear and disappear together.
            case TV_GUIDE:
            case LIVE:
                return FeatureConfig.isFeatureLiveEnabled();
            case MOVIES:
                return FeatureConfig.isFeatureVodEnabled();
            case TV_SERIES:
                return FeatureConfig.isFeatureTvSeriesEnabled();
            case DOWNLOADS:
                return FeatureConfig.isFeatureD2gEnabled();
            case CONNECTED_APPS:
                return FeatureConfig.isFeatureConnectedAppsEnabled();
            default:
                return true;
        }
    }

    /**
     * Opens the first item: the TV guide unless Live is off.
     */
    void openFirstItem() {
        // With Live and VOD off but series on, this opens TV_SERIES; with every flag off, it opens
        // SEARCH.
        open(items.get(0));
    }

    public void open(MenuItem item) {
        ((DrawerLayout) activity.findViewById(R.id.guide_drawer)).closeDrawers();
        // Sign-out goes through the activity's auth-error path, which logs out and shows the login
        // screen.
        if (item == MenuItem.SIGN_OUT) {
            activity.onAuthError();
            return;
        }
        // Live has two screens: phones use the enum's PhoneGuideFragment, and other devices use
        // TabletGuideFragment.
        Class<? extends Fragment> screen = item == MenuItem.LIVE && !activity.getResources().getBoolean(R.bool.device_is_phone)
                ? TabletGuideFragment.class : item.screen;
        // The factory creates a new instance on every open, even when the item is already shown.
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), screen.getName());
        // A dialog fragment appears over the current content, tagged with the item name; any other
        // fragment replaces guide_content.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), item.name());
        } else {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.guide_content, fragment).commit();
        }
    }

    /**
     * Shows the screen's title; the screen's search button, if any, opens search.
     */
    public void setMenuHeaderTitle(String title, @Nullable View headerSearchButton) {
        this.title.setText(title);
        if (headerSearchButton != null) {
            // Each call replaces the button's click listener; a null button is skipped.
            headerSearchButton.setOnClickListener(v -> open(MenuItem.SEARCH));
        }
    }

    /**
     * Highlights the item only; fragments call it from onResume.
     */
    public void selectMenuItem(MenuItem item) {
        // Rows follow items, so an item's index in items is its row.
        list.setItemChecked(items.indexOf(item), true);
    }
}
