package com.selsatia.golive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the reminder alarm: notifies that the programme starts and drops the stored reminder.
 */
public class EpgReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException("TODO guide");
    }
}
