/*
 * Stores EPG reminders in one SQLite table keyed by programme id. Each row copies the channel and
 * programme fields needed to rebuild both objects. A single instance is built on the application
 * context. addReminder writes or replaces a row and removeReminder deletes one. The two readers
 * return either just the ids or full channel and programme pairs rebuilt from the columns. Times
 * are kept as epoch milliseconds.
 */
package com.selsatia.golive.data.db.epg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selsatia.golive.model.Pair;
import com.selsatia.golive.ui.epg.model.EpgItemChannel;
import com.selsatia.golive.ui.epg.model.EpgItemProgram;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database of the EPG reminders, one row per programme.
 */
public class DbEpgHelper extends SQLiteOpenHelper {

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile DbEpgHelper instance;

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
        super(context, "epg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // program_id is the primary key, so there is at most one reminder per programme.
        db.execSQL("CREATE TABLE reminders (program_id TEXT PRIMARY KEY, channel_id TEXT, channel_name TEXT,"
                + " channel_logo TEXT, entitled INTEGER, start INTEGER, stop INTEGER, expiry INTEGER, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addReminder(EpgItemChannel channel, EpgItemProgram program) {
        ContentValues values = new ContentValues();
        values.put("program_id", program.getId());
        values.put("channel_id", channel.getId());
        values.put("channel_name", channel.getName());
        values.put("channel_logo", channel.getLogoUrl());
        // The boolean is stored as 1 or 0 and read back with getInt(4) != 0.
        values.put("entitled", channel.isEntitled());
        values.put("start", program.getStart().getTime());
        values.put("stop", program.getStop().getTime());
        // This is null when the programme has no expiry time; the reader maps a null column back
        // to a null Date.
        values.put("expiry", program.getExpiryTime() == null ? null : program.getExpiryTime().getTime());
        values.put("title", program.getTitle());
        // Adding the same programme again replaces its row with the new values.
        getWritableDatabase().insertWithOnConflict("reminders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeReminder(String programId) {
        // Deleting an id with no reminder changes nothing.
        getWritableDatabase().delete("reminders", "program_id = ?", new String[]{programId});
    }

    public Set<String> getReminderProgramIds() {
        Set<String> ids = new HashSet<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT program_id FROM reminders", null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    public List<Pair<EpgItemChannel, EpgItemProgram>> getAllRemindersSync() {
        List<Pair<EpgItemChannel, EpgItemProgram>> reminders = new ArrayList<>();
        // The column positions used below follow this SELECT order, and rows come out earliest
        // start first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT program_id, channel_id, channel_name, channel_logo,"
                + " entitled, start, stop, expiry, title FROM reminders ORDER BY start", null)) {
            while (c.moveToNext()) {
                EpgItemChannel channel = new EpgItemChannel(c.getString(1), c.getString(2), c.getString(3), c.getInt(4) != 0);
                EpgItemProgram program = new EpgItemProgram(c.getString(0), new Date(c.getLong(5)), new Date(c.getLong(6)),
                        c.isNull(7) ? null : new Date(c.getLong(7)), c.getString(8));
                // Every programme read from this table has its reminder flag set.
                program.setReminder(true);
                reminders.add(new Pair<>(channel, program));
            }
        }
        return reminders;
    }
}
