package com.selsatia.golive.data.db.vod.tempcache;

import android.content.Context;

import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.model.vod.Category;
import com.selsatia.golive.model.vod.VodItem;

import java.util.List;

/**
 * Temporary database cache of the VOD categories, their items and movie details.
 */
public class DbVodHelper {

    private static volatile DbVodHelper instance;

    private final Context context;

    public static DbVodHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DbVodHelper.class) {
                if (instance == null)
                    instance = new DbVodHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    private DbVodHelper(Context context) {
        this.context = context;
    }

    public void cleanCategories() {
        throw new UnsupportedOperationException("TODO data");
    }

    public List<Category> getVodAndCategories(int offset, int limit) {
        throw new UnsupportedOperationException("TODO data");
    }

    public int getVodsCountByCategory(String categoryId) {
        throw new UnsupportedOperationException("TODO data");
    }

    public List<VodItem> getVodsByCategory(String categoryId, int offset, int limit) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void clearVodsByCategory(Category category) {
        throw new UnsupportedOperationException("TODO data");
    }

    public void cleanVods() {
        throw new UnsupportedOperationException("TODO data");
    }

    /** Null when the details are not cached. */
    public VodDetailsResponse getVodDetails(String vodId) {
        throw new UnsupportedOperationException("TODO data");
    }
}
