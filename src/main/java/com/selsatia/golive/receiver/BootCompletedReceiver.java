/*
 * Ignores the intent's action and starts the restore service through ContextCompat, which calls
 * startForegroundService on Android versions that limit background starts.
 */
package com.selsatia.golive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.selsatia.golive.service.RestoreEpgRemindersService;

/**
 * After a reboot starts RestoreEpgRemindersService to re-arm the stored reminders.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, new Intent(context, RestoreEpgRemindersService.class));
    }
}
