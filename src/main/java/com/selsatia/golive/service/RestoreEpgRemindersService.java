/*
 * Re-registers every stored EPG reminder. It reads all reminders from the EPG database on the
 * IntentService worker thread and schedules a reminder broadcast for each program's start time. On
 * Android O and later, onCreate first makes the service foreground with a silent notification,
 * before onHandleIntent runs the restore.
 */
package com.selsatia.golive.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.selsatia.golive.R;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.model.Pair;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;
import com.selsatia.golive.utils.EpgReminderManager;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.NotificationHelper;

import java.util.List;

public class RestoreEpgRemindersService extends IntentService {

    private static final String TAG = RestoreEpgRemindersService.class.getSimpleName();

    /**
     * This is the id of the foreground notification; another notification this app posts with the
     * same id would replace it.
     */
    private final int NOTIFICATION_ID = 2;

    public RestoreEpgRemindersService() {
        super("RestoreEpgRemindersService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        restoreEpgReminders();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From O on, a service started this way must call startForeground soon after it starts, so
        // this is done in onCreate, ahead of the work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "#onCreate() start service foreground");
            startForeground(NOTIFICATION_ID,
                    new NotificationHelper(getApplicationContext())
                            .createNotification(getString(R.string.app_name), "Restoring data...", "reminders_channel")
                            .setSound(null).build());
        }
    }

    private void restoreEpgReminders() {
        Log.d(TAG, "#restoreEpgReminders() is called");
        // A synchronous read is acceptable here because onHandleIntent already runs off the main
        // thread.
        List<Pair<EpgItemChannel, EpgItemProgram>> epgReminders = DbEpgHelper.getInstance(getApplicationContext()).getAllRemindersSync();
        EpgReminderManager epgReminderManager = new EpgReminderManager();
        for (Pair<EpgItemChannel, EpgItemProgram> mutablePair : epgReminders) {
            EpgItemChannel channel = mutablePair.first;
            EpgItemProgram prog = mutablePair.second;
            // The intent carries the channel and program so the broadcast can identify which
            // reminder fired.
            Intent broadcastIntent = epgReminderManager.createReminderBroadcastIntent(getApplicationContext(), channel, prog);
            // Each reminder is set for the program's start time in milliseconds.
            epgReminderManager.setReminder(getApplicationContext(), broadcastIntent, prog.getStartMillis());
        }
    }

}
