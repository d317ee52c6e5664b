/*
 * Shows a dialog that lists the trailers of a VOD item and plays the one the user picks. The
 * presenter is created in onCreate. In onCreateView the dialog reads the item from its arguments
 * and passes it to the presenter. The presenter answers through the contract callbacks:
 * showTrailerList fills the list, playVodUrl starts the player, and dismissDialog closes the
 * dialog. A row click is sent back to the presenter with the item, the row's position and a label
 * string.
 */
package com.selsatia.golive.dialog.vod.trailerlist;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.R;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.adapter.VodTrailerListAdapter;
import com.selsatia.golive.dialog.BaseDialog;
import com.selsatia.golive.model.vod.VodItemInfo;

public class TrailerListDialog extends BaseDialog implements TrailerListContract.View, View.OnClickListener {

    public static final String TAG = "TrailerListDialog";
    public static final String ARG_VOD_INFO = "ARG_VOD_INFO";

    private TrailerListPresenter presenter;

    private RecyclerView rvTrailers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must happen here, before onCreateView, because onCreateView already calls into the
        // presenter.
        presenter = new TrailerListPresenter(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.dialog_trailer_list, container, false);

        rvTrailers = view.findViewById(R.id.rv_trailer_list);

        view.setOnClickListener(this);
        // A tap on layout_dialog reaches onClick but matches no case, so it does not close the
        // dialog.
        view.findViewById(R.id.layout_dialog).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        // The caller must put a VodItemInfo under ARG_VOD_INFO. With no arguments, getArguments()
        // returns null and this line throws.
        VodItemInfo vodInfo = (VodItemInfo) getArguments().getSerializable(ARG_VOD_INFO);

        presenter.loadTrailerList(vodInfo);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus moves into the list on every resume, so key navigation starts on the trailers.
        rvTrailers.requestFocus();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_close:
            case R.id.root_view:
                dismiss();
        }
    }

    @Override
    public void showTrailerList(VodItemInfo vodInfo) {
        VodTrailerListAdapter trailersAdapter = new VodTrailerListAdapter(getContext(),
                vodInfo.getTrailers(), view -> {
            // This is RecyclerView.NO_POSITION (-1) when the clicked view has no adapter position
            // in this list.
            int position = rvTrailers.getChildAdapterPosition(view);
            presenter.onListItemClick(vodInfo, position, getString(R.string.vod_info_trailer));
        });
        rvTrailers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTrailers.setAdapter(trailersAdapter);
    }

    @Override
    public void playVodUrl(Parcelable vodInfoTrailer) {
        startActivity(VodCatchupPlayerActivity.newIntent(getContext(), vodInfoTrailer, true, true));
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
