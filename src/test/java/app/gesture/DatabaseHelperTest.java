/*
 * Tests DatabaseHelper on a Robolectric application context. Favourites are stored per kind, so
 * the same id can be a GIF favourite and a wallpaper favourite independently. Rows written by one
 * helper are read back by a fresh helper on the same context. Each test builds GifItem and
 * WallpaperItem2 rows through the two factories below, which derive every URL from the id, then
 * checks membership, listing order and deletion.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import model.GifItem;
import model.WallpaperItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local store: favourites per kind, kept across helpers, and the offline wallpaper sorts. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The read-back test later expects the url built here from the id, so a change to this pattern
     * must be matched there.
     */
    private static GifItem gif(String id) {
        return new GifItem(id, "http://h/" + id + ".gif", "http://h/" + id + "_t.gif", "5", "2", "4.5", "1", "tag", 0);
    }

    /**
     * Views and rating are passed as numeric text, so the sort test can show whether they are
     * compared as numbers.
     */
    private static WallpaperItem2 wallpaper(String id, String views, String rating) {
        return new WallpaperItem2(id, "c1", "Cat", "http://h/" + id + ".jpg", "http://h/" + id + "_t.jpg", views, "3", rating, "0", "tag", 1);
    }

    @Test
    public void gifAndWallpaperFavouritesStayApart() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context());
        db.createDatabase();
        db.addGifFavorite(gif("7"));
        assertTrue(db.isGifFavorite("7"));
        assertFalse(db.isWallpaperFavorite("7"));

        db.addWallpaperFavorite(wallpaper("7", "1", "1"));
        db.removeGifFavorite("7");
        assertFalse(db.isGifFavorite("7"));
        assertTrue(db.isWallpaperFavorite("7"));
        db.removeWallpaperFavorite("7");
        assertFalse(db.isWallpaperFavorite("7"));
    }

    @Test
    public void favouritesSurviveANewHelper() {
        new DatabaseHelper(context()).addGifFavorite(gif("9"));
        new DatabaseHelper(context()).addWallpaperFavorite(wallpaper("4", "10", "2"));
        // Adding gif "9" a second time still leaves a single row below, so a repeated add never
        // duplicates a favourite.
        new DatabaseHelper(context()).addGifFavorite(gif("9"));

        DatabaseHelper again = new DatabaseHelper(context());
        ArrayList<GifItem> gifs = again.getFavoriteGifs();
        assertEquals(1, gifs.size());
        assertEquals("9", gifs.get(0).id);
        assertEquals("http://h/9.gif", gifs.get(0).url);
        // The "fav" table is read through the same getWallpapers call as the offline sorts, with
        // an empty sort key. The type the factory sets (1) comes back unchanged.
        ArrayList<WallpaperItem2> walls = again.getWallpapers("fav", "");
        assertEquals(1, walls.size());
        assertEquals("4", walls.get(0).id);
        assertEquals(1, walls.get(0).type);
    }

    @Test
    public void latestWallpapersSortByViewsAndRating() {
        DatabaseHelper db = new DatabaseHelper(context());
        db.insertWallpaper(wallpaper("a", "9", "1.5"));
        db.insertWallpaper(wallpaper("b", "120", "4.0"));
        db.insertWallpaper(wallpaper("c", "30", "4.5"));

        // With "" the first row is "a", the first one inserted. With "views" it is "b", because
        // 120 beats 30 and 9; compared as text, "9" would come first, so the column must be sorted
        // as a number. With "rate" it is "c", at 4.5.
        assertEquals("a", db.getWallpapers("latest", "").get(0).id);
        assertEquals("b", db.getWallpapers("latest", "views").get(0).id);
        assertEquals("c", db.getWallpapers("latest", "rate").get(0).id);

        // execSql runs raw SQL; deleting every row of the quoted latest table leaves the next read
        // empty rather than failing.
        db.execSql("delete from 'latest'");
        assertEquals(0, db.getWallpapers("latest", "").size());
    }
}
