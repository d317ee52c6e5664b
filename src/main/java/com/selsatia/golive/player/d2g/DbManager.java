package com.selsatia.golive.player.d2g;

import android.content.Context;

import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;

import com.google.android.exoplayer2.offline.Download;

/**
 * Manager to work with database. This object allow update data in DB according to current player state.
 */
public class DbManager {

    private Context context;

    public DbManager(Context context) {
        this.context = context;
    }

    /**
     * Maps a download state to a database change. Stopped and restarting downloads leave the
     * database untouched.
     */
    public void updateState(String vodId, int vodState) {
        switch (vodState) {
            case Download.STATE_QUEUED:
                if (DbD2gHelper.getInstance(context).isVodPresent(vodId)) {
                    DbD2gHelper.getInstance(context).putVodOfflineState(vodId, vodState);
                } else {
                    VodDetailsResponse vodDetails = DbVodHelper.getInstance(context).getVodDetails(vodId);
                    DbD2gHelper.getInstance(context).putVodDetails(vodDetails, vodState);
                }
                break;
            case Download.STATE_DOWNLOADING:
            case Download.STATE_COMPLETED:
                DbD2gHelper.getInstance(context).putVodOfflineState(vodId, vodState);
                break;
            case Download.STATE_FAILED:
            case Download.STATE_REMOVING:
                DbD2gHelper.getInstance(context).dropVod(vodId);
                break;
        }
    }

}
