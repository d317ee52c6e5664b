/*
 * Builds the reminder broadcast intent from a channel and a programme, schedules or cancels its
 * wake-up alarm, and keeps the stored reminders in DbEpgHelper. The alarm and the database row are
 * changed by separate methods, so callers have to pair them. cancelReminder finds the alarm only
 * when given an intent equal to the one passed to setReminder. A rebuilt intent for the same
 * programme is equal, because extras do not count. setReminders marks list items from the stored
 * programme ids.
 */
package com.selsatia.golive.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.receiver.EpgReminderReceiver;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.List;
import java.util.Set;

/**
 * Programme reminders: an alarm at the programme start (fired to EpgReminderReceiver) plus a row in
 * the EPG database. The alarm's intent carries the programme's start-play URI as its data, so each
 * programme has its own PendingIntent.
 */
public class EpgReminderManager {

    /**
     * Start-play URI: golive://play?channelId=ID[&amp;programId=ID], read by StartPlayPresenter.
     */
    public static final String PLAY_URI = "golive://play";
    public static final String PARAM_CHANNEL_ID = "channelId";
    public static final String PARAM_PROGRAM_ID = "programId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CHANNEL_NAME = "channel_name";

    /**
     * Both ids go into the URI query, and Uri.Builder encodes them.
     */
    public Intent createReminderBroadcastIntent(Context context, EpgItemChannel channel, EpgItemProgram program) {
        Uri uri = Uri.parse(PLAY_URI).buildUpon()
                .appendQueryParameter(PARAM_CHANNEL_ID, channel.getId())
                .appendQueryParameter(PARAM_PROGRAM_ID, program.getId())
                .build();
        return new Intent(context, EpgReminderReceiver.class)
                .setData(uri)
                .putExtra(EXTRA_TITLE, program.getTitle())
                .putExtra(EXTRA_CHANNEL_NAME, channel.getName());
    }

    public void setReminder(Context context, Intent intent, long startMillis) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. On newer Android versions
        // set() may deliver the alarm later than startMillis.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, startMillis, pendingIntent(context, intent));
    }

    public void cancelReminder(Context context, Intent intent) {
        // Cancels only the alarm whose intent matches on component and data URI, so alarms for
        // other programmes stay set.
        alarmManager(context).cancel(pendingIntent(context, intent));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, Intent intent) {
        // With request code 0 and FLAG_UPDATE_CURRENT, an intent equal to an earlier one reuses
        // that PendingIntent and takes the new extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void saveReminderToDb(Context context, EpgItemChannel channel, EpgItemProgram program) {
        DbEpgHelper.getInstance(context).addReminder(channel, program);
    }

    public void removeReminderFromDb(Context context, EpgItemChannel channel, EpgItemProgram program) {
        // Only the programme id is used to remove the row; the channel is not.
        DbEpgHelper.getInstance(context).removeReminder(program.getId());
    }

    /**
     * Marks the items that have a stored reminder.
     */
    public static void setReminders(Context context, List<EventItem> items) {
        // Read once into a set, so marking n items needs one database read rather than n.
        Set<String> programIds = DbEpgHelper.getInstance(context).getReminderProgramIds();
        for (EventItem item : items) {
            // Also clears the flag on items that have no stored reminder.
            item.setReminder(programIds.contains(item.getId()));
        }
    }
}
