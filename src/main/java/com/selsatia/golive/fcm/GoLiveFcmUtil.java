/*
 * Keeps push topic subscriptions in step with the list the backend returns. subscribeTopics
 * fetches the names, subscribes to each through Firebase Messaging and stores the set in a private
 * preferences file. unsubscribeTopics reads that stored set, unsubscribes from each topic and then
 * deletes the set. The stored set is what lets a later unsubscribe find the topics, so subscribe
 * must have completed first.
 */
package com.selsatia.golive.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.utils.Log;

import java.util.Collections;
import java.util.HashSet;

/**
 * Subscribes the push topics the backend names and keeps them, so a later unsubscribe can undo them.
 */
public class GoLiveFcmUtil {

    private static final String TAG = "GoLiveFcmUtil";
    private static final String KEY_TOPICS = "topics";

    public static void subscribeTopics(Context context, GetFcmTopicsUseCase getFcmTopicsUseCase) {
        // The fetch subscription is not kept. A failure is only logged, which leaves the earlier
        // subscriptions and the stored set as they were.
        getFcmTopicsUseCase.getFcmTopics().subscribe(topics -> {
            for (String topic : topics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            }
            // A copy of the list is stored, and it replaces any earlier set in full.
            preferences(context).edit().putStringSet(KEY_TOPICS, new HashSet<>(topics)).apply();
        }, e -> Log.e(TAG, "Getting the push topics failed", e));
    }

    /**
     * Does nothing without a context. With nothing stored, the loop sees an empty set and only the
     * removal runs.
     */
    public static void unsubscribeTopics(@Nullable Context context) {
        if (context == null) {
            return;
        }
        for (String topic : preferences(context).getStringSet(KEY_TOPICS, Collections.emptySet())) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
        preferences(context).edit().remove(KEY_TOPICS).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("fcm_topics", Context.MODE_PRIVATE);
    }
}
