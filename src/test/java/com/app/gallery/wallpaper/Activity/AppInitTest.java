/*
 * Checks what MyApplication sets up at process start. The database file must exist before any
 * activity opens it. The empty-list text of FavouriteActivity must use the font loaded from
 * fonts/poppins_med.ttf.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.gesture.DatabaseHelper;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start (MyApplication): the database is made before any screen, and texts take the app's font. */
@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    @Test
    public void fontAndDatabaseAreInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Nothing in this test has opened DatabaseHelper, so the file can only come from the
        // application's start.
        assertTrue(app.getDatabasePath(DatabaseHelper.DB_NAME).exists());

        // The favourites screen reads that database and shows its empty text in the default font.
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Running the posted main-thread work lets the favourites screen show its empty state.
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = favourites.findViewById(R.id.tv_no_data);
        assertEquals("Waiting for Favorite Image.", empty.getText().toString());
        // assertSame compares identity, so the view must hold the very Typeface object that
        // TypefaceUtils.load returns for that asset.
        assertSame(TypefaceUtils.load(app.getAssets(), "fonts/poppins_med.ttf"), empty.getTypeface());
    }
}
