package com.selsatia.golive.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selsatia.golive.R;

/**
 * Builds and posts notifications on the "push_channel" and "reminders_channel" channels.
 */
public class NotificationHelper {

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the channel first where channels exist (Android O and later).
     */
    public NotificationCompat.Builder createNotification(String title, String text, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int name = "reminders_channel".equals(channelId) ? R.string.notification_channel_reminders : R.string.notification_channel_push;
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, context.getString(name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
    }

    public void notify(int id, Notification notification) {
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
