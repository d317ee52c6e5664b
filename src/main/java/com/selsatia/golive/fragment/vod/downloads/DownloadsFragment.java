/*
 * Lists locally stored movies as rows built by hand in a LinearLayout and keeps them current.
 * show() reads every stored movie from the local database and rebuilds all rows. Each row takes
 * its state from the download tracker when the tracker knows the download, and from the stored
 * offline state otherwise. A tracker listener and a main-thread handler both call show(), and both
 * are released in onDestroyView. Tapping a row calls open(), which either plays offline or opens
 * the details; the delete button asks for confirmation before the tracker removes the download.
 */
package com.selsatia.golive.fragment.vod.downloads;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.offline.Download;
import com.selsatia.golive.App;
import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.R;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.model.vod.VodItemInfo;
import com.selsatia.golive.player.d2g.DownloadTracker;

/**
 * Lists the downloaded movies; works without login (from the login screen the details open
 * offline).
 */
public class DownloadsFragment extends Fragment {

    /**
     * All pending posts are dropped at the top of show() and in onDestroyView, so only the posts
     * from the latest rebuild can remain.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the same instance can be removed from the tracker in onDestroyView.
     */
    private final DownloadTracker.Listener listener = download -> show();
    private DownloadTracker tracker;
    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        list = view.findViewById(R.id.layout_downloads);
        tracker = App.getInstance().getD2gFactory().getDownloadTracker();
        tracker.addListener(listener);
        show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu header and selection are updated only inside GuideActivity; in any other host
        // the fragment shows just its list.
        if (getActivity() instanceof GuideActivity) {
            MenuManager menuManager = ((GuideActivity) getActivity()).getMenuManager();
            menuManager.setMenuHeaderTitle(getString(R.string.menu_downloads), null);
            menuManager.selectMenuItem(MenuManager.MenuItem.DOWNLOADS);
        }
    }

    @Override
    public void onDestroyView() {
        tracker.removeListener(listener);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** One row per stored movie; while one downloads, the rows refresh every 2 s for its progress. */
    private void show() {
        // Pending refreshes are dropped first, so a rebuild started by the listener does not leave
        // an older timer that would rebuild again.
        handler.removeCallbacksAndMessages(null);
        list.removeAllViews();
        for (VodDetailsResponse vod : DbD2gHelper.getInstance(requireContext()).getAllVods()) {
            Download download = tracker.getDownload(vod.getId());
            // The tracker's state wins; a movie the tracker does not know falls back to
            // getOfflineState.
            int state = download == null ? vod.getOfflineState() : download.state;
            View row = getLayoutInflater().inflate(R.layout.item_download, list, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(vod.getTitle());
            ((TextView) row.findViewById(R.id.tv_state)).setText(state == Download.STATE_COMPLETED ? R.string.vod_info_d2g_downloaded
                    : state == Download.STATE_STOPPED ? R.string.downloads_paused
                    : state == Download.STATE_DOWNLOADING ? R.string.downloads_downloading : R.string.vod_info_d2g_waiting);
            ProgressBar progress = row.findViewById(R.id.pb_progress);
            // Progress is 0 when the tracker has no download, and the percentage is truncated, so
            // 42.9 becomes 42.
            progress.setProgress(download == null ? 0 : (int) download.getPercentDownloaded());
            progress.setVisibility(state == Download.STATE_COMPLETED ? View.GONE : View.VISIBLE);
            // The state is captured per row, so a tap uses the state seen at the last rebuild.
            row.setOnClickListener(v -> open(vod, state == Download.STATE_COMPLETED));
            // Only a confirmed Yes calls removeDownload; no row is removed here directly.
            row.findViewById(R.id.btn_delete).setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.vod_info_d2g_delete_vod_confirm_message)
                    .setPositiveButton(R.string.dialog_btn_yes, (dialog, which) -> tracker.removeDownload(vod.getId()))
                    .setNegativeButton(R.string.dialog_btn_no, null)
                    .show());
            list.addView(row);
            // With two active downloads two posts are queued, but the first to run clears the
            // other at the top of show(), so the list rebuilds once per interval.
            if (state == Download.STATE_DOWNLOADING) {
                handler.postDelayed(this::show, 2000);
            }
        }
    }

    /**
     * A complete download whose licence has not expired plays offline; otherwise the details open,
     * where an expired licence can be renewed or the download deleted.
     */
    private void open(VodDetailsResponse vod, boolean complete) {
        OfflineLicense license = DbD2gHelper.getInstance(requireContext()).getOfflineLicense(vod.getId());
        // A missing licence counts as playable. With a licence, its expiration must lie after the
        // current time, so an expiration one second ago opens the details instead.
        if (complete && (license == null || license.getLicenseExpiration().getTime() > System.currentTimeMillis())) {
            // Only the id and title are set, which is what the movie EventItem for the player is
            // built from here.
            VodItemInfo item = new VodItemInfo();
            item.setId(vod.getId());
            item.setTitle(vod.getTitle());
            startActivity(VodCatchupPlayerActivity.newIntent(requireContext(), EventItem.getMovieFromVod(item, true), true, true));
        } else {
            MovieItemInfoFragment.showFragment(requireActivity(), vod.getId(), 1.5f, getActivity() instanceof GuideActivity);
        }
    }
}
