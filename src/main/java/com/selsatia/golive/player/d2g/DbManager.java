package com.selsatia.golive.player.d2g;

import android.content.Context;

import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;

/**
 * Manager to work with database. This object allow update data in DB according to current player state.
 */
public class DbManager {

    private Context context;

    public DbManager(Context context) {
        this.context = context;
    }

    /**
     * Maps a player state code to a database change. Codes other than 0, 2, 3, 4 and 5 leave the
     * database untouched.
     */
    public void updateState(String vodId, int vodState) {
        switch (vodState) {
            case 0:
                if (DbD2gHelper.getInstance(context).isVodPresent(vodId)) {
                    DbD2gHelper.getInstance(context).putVodOfflineState(vodId, vodState);
                } else {
                    VodDetailsResponse vodDetails = DbVodHelper.getInstance(context).getVodDetails(vodId);
                    DbD2gHelper.getInstance(context).putVodDetails(vodDetails, vodState);
                }
                break;
            case 2:
            case 3:
                DbD2gHelper.getInstance(context).putVodOfflineState(vodId, vodState);
                break;
            case 4:
            case 5:
                DbD2gHelper.getInstance(context).dropVod(vodId);
                break;
        }
    }

}
