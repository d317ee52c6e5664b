package com.selsatia.golive.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.domain.usecase.SaveNewChannelOrder;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/**
 * Live channel tiles with previews; tap plays the channel, drag reorders.
 */
public abstract class BaseGuideFragment extends DaggerFragment {

    @Inject
    SaveNewChannelOrder saveNewChannelOrder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_guide, container, false);
    }
}
