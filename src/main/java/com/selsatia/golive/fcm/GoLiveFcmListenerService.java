/*
 * Receives Firebase Cloud Messaging pushes and turns their notification payload into a system
 * notification that opens the login screen. onMessageReceived builds a NotificationHelper and asks
 * getNotification for a Notification. It posts the notification only when one was built, under an
 * id taken from Settings.
 */
package com.selsatia.golive.fcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.selsatia.golive.R;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class GoLiveFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "GoLiveFcmListenerService";
    private NotificationHelper helper;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();

        Log.d(TAG, "Push notification received from: " + message.getFrom());
        // The helper must be set before getNotification, which reads this field. A message with no
        // notification part returns before the helper is used.
        helper = new NotificationHelper(this);
        Notification builtNotification = getNotification(notification);

        if (builtNotification != null) {
            // A new id is taken for each posted message, because posting with an id already in use
            // replaces that notification.
            int notifyId = Settings.getInstance(getApplicationContext()).incrementAndGetNotificationId();
            helper.notify(notifyId, builtNotification);
        }
    }

    protected Notification getNotification(RemoteMessage.Notification notification) {
        if (notification == null) {
            return null;
        }

        // The MAIN action plus the LAUNCHER category make a tap behave like opening the app from
        // its launcher icon.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // Request code 0 with FLAG_UPDATE_CURRENT means every push shares one PendingIntent, which
        // is updated in place rather than created again.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final String messageText = notification.getBody();
        final String headerText = notification.getTitle();
        Log.d(TAG, "Push notification message: " + messageText);
        return helper.createNotification(headerText, messageText, "push_channel")
                .setColor(ContextCompat.getColor(this, R.color.secondary_color))
                .setContentIntent(pendingIntent)
                .build();
    }
}
