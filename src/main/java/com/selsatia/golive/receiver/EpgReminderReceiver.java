/*
 * Takes the programme id from the query of the intent's data URI and removes that reminder from
 * the EPG database. It then posts a notification with the programme title and a text naming the
 * channel. The same data URI goes to the activity, so tapping the notification passes the channel
 * and programme ids on.
 */
package com.selsatia.golive.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selsatia.golive.NotificationProgressBarActivity;
import com.selsatia.golive.R;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.utils.EpgReminderManager;
import com.selsatia.golive.utils.NotificationHelper;

/**
 * Fired by the reminder alarm: notifies that the programme starts and drops the stored reminder.
 * The notification opens NotificationProgressBarActivity with the programme's start-play URI.
 */
public class EpgReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Needs the intent to carry as its data the start-play URI that EpgReminderManager built,
        // with a programId parameter.
        DbEpgHelper.getInstance(context).removeReminder(intent.getData().getQueryParameter(EpgReminderManager.PARAM_PROGRAM_ID));
        Intent play = new Intent(Intent.ACTION_VIEW, intent.getData(), context, NotificationProgressBarActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationHelper helper = new NotificationHelper(context);
        // Each reminder takes a fresh notification id from Settings, so one reminder does not
        // replace another. Request code 0 still gives a separate PendingIntent per programme,
        // because the data URI differs.
        helper.notify(Settings.getInstance(context).incrementAndGetNotificationId(), helper
                .createNotification(intent.getStringExtra(EpgReminderManager.EXTRA_TITLE),
                        context.getString(R.string.reminder_text, intent.getStringExtra(EpgReminderManager.EXTRA_CHANNEL_NAME)), "reminders_channel")
                .setContentIntent(PendingIntent.getActivity(context, 0, play, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
