package com.selsatia.golive.fcm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;

public class GoLiveFcmUtil {

    public static void subscribeTopics(Context context, GetFcmTopicsUseCase getFcmTopicsUseCase) {
        throw new UnsupportedOperationException("TODO playback");
    }

    public static void unsubscribeTopics(@Nullable Context context) {
        throw new UnsupportedOperationException("TODO playback");
    }
}
