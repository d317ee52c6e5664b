package com.selsatia.golive.utils;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds and posts notifications on the "push_channel" and "reminders_channel" channels.
 */
public class NotificationHelper {

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public NotificationCompat.Builder createNotification(String title, String text, String channelId) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public void notify(int id, Notification notification) {
        throw new UnsupportedOperationException("TODO guide");
    }
}
