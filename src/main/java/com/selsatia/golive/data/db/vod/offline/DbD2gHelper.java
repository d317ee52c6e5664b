package com.selsatia.golive.data.db.vod.offline;

import android.content.Context;

import com.selsatia.golive.data.model.OfflineLicense;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;

/**
 * Database of the downloaded (download-to-go) movies and their offline licenses.
 */
public class DbD2gHelper {

    private static volatile DbD2gHelper instance;

    private final Context context;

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
        this.context = context;
    }

    public VodDetailsResponse getVodDetails(String vodId) {
        throw new UnsupportedOperationException("TODO data");
    }

    /** Null when no license is stored. */
    public OfflineLicense getOfflineLicense(String vodId) {
        throw new UnsupportedOperationException("TODO data");
    }

    public boolean isVodPresent(String vodId) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void putVodOfflineState(String vodId, int offlineState) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void putVodDetails(VodDetailsResponse vodDetails, int offlineState) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void dropVod(String vodId) {
        throw new UnsupportedOperationException("TODO data");
    }
}
