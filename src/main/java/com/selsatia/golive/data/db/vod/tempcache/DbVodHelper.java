/*
 * Caches VOD categories, their items and movie details in three SQLite tables, read back in saved
 * order by sorting on rowid. Categories carry the server's item count. Items are keyed by category
 * and item id, and their covers are kept as a Gson JSON array. saveCategories writes categories
 * with their items in one transaction, and the reads page through categories and items with LIMIT
 * and OFFSET. The clean methods empty the listing tables, and cleanVods also drops the details.
 */
package com.selsatia.golive.data.db.vod.tempcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.model.vod.Category;
import com.selsatia.golive.model.vod.Cover;
import com.selsatia.golive.model.vod.VodItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Temporary database cache of the VOD categories, their items and movie details. Rows keep the
 * order in which they were saved.
 */
public class DbVodHelper extends SQLiteOpenHelper {

    /**
     * A TypeToken keeps the List<Cover> element type that Gson needs to parse the covers column
     * back into Cover objects.
     */
    private static final Type COVERS_TYPE = new TypeToken<List<Cover>>() {
    }.getType();

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile DbVodHelper instance;

    private final Gson gson = new Gson();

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
        super(context, "vod_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (id TEXT PRIMARY KEY, name TEXT, count INTEGER)");
        // The pair key lets the same item sit in several categories, once per category.
        db.execSQL("CREATE TABLE vods (category_id TEXT, vod_id TEXT, title TEXT, covers TEXT, PRIMARY KEY (category_id, vod_id))");
        db.execSQL("CREATE TABLE details (id TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves the categories after the stored ones, each with its items. */
    public void saveCategories(List<Category> categories) {
        SQLiteDatabase db = getWritableDatabase();
        // saveVods gets the same database object from getWritableDatabase, so its inserts join
        // this transaction. An exception rolls back every category and item of the call.
        db.beginTransaction();
        try {
            for (Category category : categories) {
                ContentValues values = new ContentValues();
                values.put("id", category.getId());
                values.put("name", category.getName());
                values.put("count", category.getCount());
                // A category saved again replaces its row and takes the new name and count. It
                // also gets a new rowid, so it then sorts last.
                db.insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                saveVods(category.getId(), category.getVods());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Adds items after the stored items of the category; an item already stored keeps its place. */
    public void saveVods(String categoryId, List<VodItem> vods) {
        SQLiteDatabase db = getWritableDatabase();
        for (VodItem vod : vods) {
            ContentValues values = new ContentValues();
            values.put("category_id", categoryId);
            values.put("vod_id", vod.getId());
            values.put("title", vod.getTitle());
            values.put("covers", gson.toJson(vod.getCovers()));
            // A duplicate item in a category is skipped, leaving its stored title, covers and
            // place unchanged.
            db.insertWithOnConflict("vods", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public void cleanCategories() {
        SQLiteDatabase db = getWritableDatabase();
        // Details stay; only cleanVods also clears them.
        db.delete("categories", null, null);
        db.delete("vods", null, null);
    }

    /** Categories in saved order, each with all its stored items. */
    public List<Category> getVodAndCategories(int offset, int limit) {
        List<Category> categories = new ArrayList<>();
        // For example, offset 20 and limit 10 return the 21st to 30th saved categories; each then
        // runs its own item query.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, count FROM categories ORDER BY rowid LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)})) {
            while (c.moveToNext()) {
                // Limit -1 reads every stored item of the category.
                categories.add(new Category(c.getString(0), c.getString(1), getVodsByCategory(c.getString(0), 0, -1), c.getInt(2)));
            }
        }
        return categories;
    }

    public int getVodsCountByCategory(String categoryId) {
        // Counts the items stored here, which can differ from the server total that
        // getCategoryCount returns.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) FROM vods WHERE category_id = ?",
                new String[]{categoryId});
    }

    /** The category's total on the server, as stored with it; 0 when it is not stored. */
    public int getCategoryCount(String categoryId) {
        // MAX over no rows gives NULL, which IFNULL turns into 0.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(count), 0) FROM categories WHERE id = ?",
                new String[]{categoryId});
    }

    /** A negative limit reads to the end. */
    public List<VodItem> getVodsByCategory(String categoryId, int offset, int limit) {
        List<VodItem> vods = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT vod_id, title, covers FROM vods WHERE category_id = ? ORDER BY rowid LIMIT ? OFFSET ?",
                new String[]{categoryId, String.valueOf(limit), String.valueOf(offset)})) {
            while (c.moveToNext()) {
                vods.add(new VodItem(c.getString(0), c.getString(1), gson.fromJson(c.getString(2), COVERS_TYPE)));
            }
        }
        return vods;
    }

    public void clearVodsByCategory(Category category) {
        // Keeps the category row and its count.
        getWritableDatabase().delete("vods", "category_id = ?", new String[]{category.getId()});
    }

    /** Drops the whole cache: categories, items and details. */
    public void cleanVods() {
        cleanCategories();
        getWritableDatabase().delete("details", null, null);
    }

    public void putVodDetails(VodDetailsResponse vodDetails) {
        ContentValues values = new ContentValues();
        values.put("id", vodDetails.getId());
        values.put("json", gson.toJson(vodDetails));
        // Caching the same id again replaces the stored JSON.
        getWritableDatabase().insertWithOnConflict("details", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Null when the details are not cached. */
    public VodDetailsResponse getVodDetails(String vodId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM details WHERE id = ?", new String[]{vodId})) {
            // Parses the stored JSON into a new object on every call.
            return c.moveToFirst() ? gson.fromJson(c.getString(0), VodDetailsResponse.class) : null;
        }
    }
}
