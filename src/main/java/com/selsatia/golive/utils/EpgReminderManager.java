package com.selsatia.golive.utils;

import android.content.Context;
import android.content.Intent;

import com.selsatia.golive.model.EventItem;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.List;

/**
 * Programme reminders: an alarm at the programme start (fired to EpgReminderReceiver) plus a row in
 * the EPG database.
 */
public class EpgReminderManager {

    public Intent createReminderBroadcastIntent(Context context, EpgItemChannel channel, EpgItemProgram program) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public void setReminder(Context context, Intent intent, long startMillis) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public void cancelReminder(Context context, Intent intent) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public void saveReminderToDb(Context context, EpgItemChannel channel, EpgItemProgram program) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public void removeReminderFromDb(Context context, EpgItemChannel channel, EpgItemProgram program) {
        throw new UnsupportedOperationException("TODO guide");
    }

    /**
     * Marks the EPG items that have a stored reminder.
     */
    public static void setReminders(Context context, List<EventItem> items) {
        throw new UnsupportedOperationException("TODO guide");
    }
}
