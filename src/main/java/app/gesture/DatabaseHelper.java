/*
 * Keeps the app's categories, cached wallpaper lists, per-category lists and the GIF and wallpaper
 * favourites in one SQLite database opened through SQLiteOpenHelper. onCreate builds all five
 * tables the first time a readable or writable database is requested, and createDatabase only
 * forces that first open. The wallpaper tables latest, catlist and fav share one column list.
 * wallpaperValues writes those columns and getWallpapers reads them back in WallpaperItem2's
 * constructor order, so the two methods and WALLPAPER_COLUMNS must change together. Favourites are
 * keyed by pid or gid, and the is...Favorite checks just count matching rows.
 */
package app.gesture;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import model.CategoryItem;
import model.GifItem;
import model.WallpaperItem2;

/**
 * The app's local store. cat holds the wallpaper categories, latest the last wallpaper list (for
 * offline use), catlist wallpapers by category, fav the favourite wallpapers and gif the favourite
 * GIFs. GIF and wallpaper favourites are kept apart.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "gallery.db";
    /**
     * onCreate runs only when the database file does not exist yet; a raised DB_VERSION makes
     * SQLiteOpenHelper call onUpgrade on existing installs instead.
     */
    public static final int DB_VERSION = 1;

    /** Columns of the wallpaper tables (latest, fav, catlist), in WallpaperItem2's constructor order. */
    private static final String WALLPAPER_COLUMNS = "pid TEXT, cid TEXT, cat_name TEXT, img TEXT, img_thumb TEXT, views TEXT, total_rate TEXT, rate_avg TEXT, total_download TEXT, tags TEXT, vip INTEGER";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cat has no key, so adding the same category twice stores two rows.
        db.execSQL("CREATE TABLE cat (cid TEXT, cname TEXT, img TEXT, tot_wall TEXT)");
        // latest and catlist have no unique column, so every insert adds a row even when its pid
        // is already stored.
        db.execSQL("CREATE TABLE latest (" + WALLPAPER_COLUMNS + ")");
        db.execSQL("CREATE TABLE catlist (" + WALLPAPER_COLUMNS + ")");
        // ON CONFLICT REPLACE deletes the stored row with the same pid before inserting, so adding
        // a favourite twice keeps one row holding the newest values, and count never sees more
        // than one.
        db.execSQL("CREATE TABLE fav (" + WALLPAPER_COLUMNS + ", UNIQUE (pid) ON CONFLICT REPLACE)");
        // GIF favourites lack the cid and cat_name columns of the wallpaper tables, and gid is
        // unique in the same replacing way.
        db.execSQL("CREATE TABLE gif (gid TEXT, img TEXT, img_thumb TEXT, views TEXT, total_rate TEXT, rate_avg TEXT, total_download TEXT, tags TEXT, vip INTEGER, UNIQUE (gid) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the store once, which creates the tables on first use. */
    public void createDatabase() throws IOException {
        // The returned database is discarded here; the point of the call is that opening it runs
        // onCreate on first use.
        getWritableDatabase();
    }

    public void execSql(String sql) {
        // Runs any statement as given, with no bound arguments.
        getWritableDatabase().execSQL(sql);
    }

    public Cursor rawQuery(String sql) {
        // The cursor is returned open, so the caller must close it.
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void addCategory(CategoryItem item) {
        ContentValues values = new ContentValues();
        values.put("cid", item.id);
        values.put("cname", item.name);
        values.put("img", item.imageUrl);
        values.put("tot_wall", item.total);
        // SQLiteDatabase.insert reports a failed insert by returning -1, not by throwing.
        getWritableDatabase().insert("cat", null, values);
    }

    public void insertWallpaper(WallpaperItem2 item) {
        getWritableDatabase().insert("latest", null, wallpaperValues(item));
    }

    /** sort: "" keeps the stored order, "views" and "rate" put the most viewed or best rated first. */
    public ArrayList<WallpaperItem2> getWallpapers(String table, String sort) {
        String orderBy = null;
        // sort must not be null, since equals is called on it; any value besides "views" and
        // "rate" leaves orderBy null and the rows come back in stored order.
        if (sort.equals("views")) {
            // The columns are TEXT, so without CAST "9" would sort above "10"; as integers 10
            // comes first.
            orderBy = "CAST(views AS INTEGER) DESC";
        } else if (sort.equals("rate")) {
            orderBy = "CAST(rate_avg AS REAL) DESC";
        }
        ArrayList<WallpaperItem2> list = new ArrayList<>();
        // table is used as given and must carry the wallpaper columns (latest, catlist or fav),
        // because every row is read back by column name.
        Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, orderBy);
        while (cursor.moveToNext()) {
            // Arguments follow WALLPAPER_COLUMNS order; vip is the one column read as an int.
            list.add(new WallpaperItem2(text(cursor, "pid"), text(cursor, "cid"), text(cursor, "cat_name"), text(cursor, "img"), text(cursor, "img_thumb"), text(cursor, "views"), text(cursor, "total_rate"), text(cursor, "rate_avg"), text(cursor, "total_download"), text(cursor, "tags"), cursor.getInt(cursor.getColumnIndex("vip"))));
        }
        cursor.close();
        return list;
    }

    public ArrayList<GifItem> getFavoriteGifs() {
        ArrayList<GifItem> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("gif", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Same read as getWallpapers, without cid and cat_name, which the gif table does not
            // have.
            list.add(new GifItem(text(cursor, "gid"), text(cursor, "img"), text(cursor, "img_thumb"), text(cursor, "views"), text(cursor, "total_rate"), text(cursor, "rate_avg"), text(cursor, "total_download"), text(cursor, "tags"), cursor.getInt(cursor.getColumnIndex("vip"))));
        }
        cursor.close();
        return list;
    }

    public void addGifFavorite(GifItem item) {
        ContentValues values = new ContentValues();
        values.put("gid", item.id);
        values.put("img", item.url);
        values.put("img_thumb", item.thumbUrl);
        values.put("views", item.views);
        values.put("total_rate", item.ratingCount);
        values.put("rate_avg", item.rating);
        values.put("total_download", item.totalDownload);
        values.put("tags", item.tags);
        values.put("vip", item.type);
        getWritableDatabase().insert("gif", null, values);
    }

    public void removeGifFavorite(String id) {
        getWritableDatabase().delete("gif", "gid = ?", new String[]{id});
    }

    public boolean isGifFavorite(String id) {
        return count("gif", "gid", id) > 0;
    }

    public void addWallpaperFavorite(WallpaperItem2 item) {
        getWritableDatabase().insert("fav", null, wallpaperValues(item));
    }

    public void removeWallpaperFavorite(String id) {
        getWritableDatabase().delete("fav", "pid = ?", new String[]{id});
    }

    public boolean isWallpaperFavorite(String id) {
        return count("fav", "pid", id) > 0;
    }

    private ContentValues wallpaperValues(WallpaperItem2 item) {
        ContentValues values = new ContentValues();
        values.put("pid", item.id);
        values.put("cid", item.cid);
        values.put("cat_name", item.categoryName);
        values.put("img", item.url);
        values.put("img_thumb", item.thumbUrl);
        values.put("views", item.views);
        values.put("total_rate", item.ratingCount);
        values.put("rate_avg", item.rating);
        values.put("total_download", item.totalDownload);
        values.put("tags", item.tags);
        values.put("vip", item.type);
        return values;
    }

    private int count(String table, String column, String id) {
        // Only the key column is fetched and id is bound as an argument, so any text can be passed
        // as id.
        Cursor cursor = getReadableDatabase().query(table, new String[]{column}, column + " = ?", new String[]{id}, null, null, null);
        // The cursor's row count is the number of rows whose key equals id.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static String text(Cursor cursor, String column) {
        // getColumnIndex returns -1 for an unknown column, so column must be one of the table's
        // names.
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
