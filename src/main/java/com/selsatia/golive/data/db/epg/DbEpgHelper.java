package com.selsatia.golive.data.db.epg;

import android.content.Context;

import com.selsatia.golive.model.Pair;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.List;

/**
 * Database of the EPG reminders.
 */
public class DbEpgHelper {

    private static volatile DbEpgHelper instance;

    private final Context context;

    public static DbEpgHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DbEpgHelper.class) {
                if (instance == null)
                    instance = new DbEpgHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    private DbEpgHelper(Context context) {
        this.context = context;
    }

    public List<Pair<EpgItemChannel, EpgItemProgram>> getAllRemindersSync() {
        throw new UnsupportedOperationException("TODO data");
    }
}
