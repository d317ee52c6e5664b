/*
 * Keeps downloaded movies and their offline licenses in two SQLite tables keyed by the movie id. A
 * movie is stored as the Gson JSON of its details plus a separate offline_state column.
 * putVodOfflineState can change that column without rewriting the JSON, and every read copies the
 * column over the state parsed from the JSON. Licenses hold a key set id blob and an expiration
 * time, and dropVod removes both rows for a movie. One instance, built on the application context,
 * serves all callers.
 */
package com.selsatia.golive.data.db.vod.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Database of the downloaded (download-to-go) movies, with their offline state, and their offline
 * licenses.
 */
public class DbD2gHelper extends SQLiteOpenHelper {

    private static volatile DbD2gHelper instance;

    private final Gson gson = new Gson();

    public static DbD2gHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DbD2gHelper.class) {
                if (instance == null)
                    instance = new DbD2gHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    private DbD2gHelper(Context context) {
        super(context, "d2g.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE vods (id TEXT PRIMARY KEY, json TEXT, offline_state INTEGER)");
        db.execSQL("CREATE TABLE licenses (id TEXT PRIMARY KEY, key_set_id BLOB, expiration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Null when the movie is not stored. */
    public VodDetailsResponse getVodDetails(String vodId) {
        List<VodDetailsResponse> vods = getVods("WHERE id = ?", new String[]{vodId});
        return vods.isEmpty() ? null : vods.get(0);
    }

    /** Every stored movie, in the order they were first stored. */
    public List<VodDetailsResponse> getAllVods() {
        return getVods("", null);
    }

    /**
     * where is pasted into the SQL and must be empty or start with WHERE. args fills its
     * placeholders and is null when there are none.
     */
    private List<VodDetailsResponse> getVods(String where, String[] args) {
        List<VodDetailsResponse> vods = new ArrayList<>();
        // Ordering by rowid follows insertion order; a row replaced by putVodDetails gets a new
        // rowid and so sorts last.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json, offline_state FROM vods " + where + " ORDER BY rowid", args)) {
            while (c.moveToNext()) {
                VodDetailsResponse vod = gson.fromJson(c.getString(0), VodDetailsResponse.class);
                // The column wins over any state in the JSON, since putVodOfflineState changes
                // only the column.
                vod.setOfflineState(c.getInt(1));
                vods.add(vod);
            }
        }
        return vods;
    }

    /** Null when no license is stored. */
    public OfflineLicense getOfflineLicense(String vodId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT key_set_id, expiration FROM licenses WHERE id = ?", new String[]{vodId})) {
            // No row for the id gives null rather than an empty license.
            if (!c.moveToFirst()) return null;
            OfflineLicense license = new OfflineLicense();
            license.setContentId(vodId);
            license.setOfflineKeySetId(c.getBlob(0));
            license.setLicenseExpiration(c.getLong(1));
            return license;
        }
    }

    public void putOfflineLicense(OfflineLicense license) {
        ContentValues values = new ContentValues();
        values.put("id", license.getContentId());
        values.put("key_set_id", license.getOfflineKeySetId());
        // The expiration Date is stored as epoch milliseconds.
        values.put("expiration", license.getLicenseExpiration().getTime());
        // A second license for the same movie replaces the first.
        getWritableDatabase().insertWithOnConflict("licenses", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isVodPresent(String vodId) {
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) FROM vods WHERE id = ?", new String[]{vodId}) > 0;
    }

    public void putVodOfflineState(String vodId, int offlineState) {
        ContentValues values = new ContentValues();
        values.put("offline_state", offlineState);
        // Updates an existing row only: for a movie not stored this changes nothing, so
        // putVodDetails must come first.
        getWritableDatabase().update("vods", values, "id = ?", new String[]{vodId});
    }

    public void putVodDetails(VodDetailsResponse vodDetails, int offlineState) {
        ContentValues values = new ContentValues();
        values.put("id", vodDetails.getId());
        values.put("json", gson.toJson(vodDetails));
        values.put("offline_state", offlineState);
        // Replaces any stored row, JSON and state together.
        getWritableDatabase().insertWithOnConflict("vods", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Drops the movie and its license. */
    public void dropVod(String vodId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("vods", "id = ?", new String[]{vodId});
        // For a movie with no license there is simply no row to delete here.
        db.delete("licenses", "id = ?", new String[]{vodId});
    }
}
