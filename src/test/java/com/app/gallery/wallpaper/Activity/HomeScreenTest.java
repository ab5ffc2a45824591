/*
 * Checks the home screen that the app's start leaves behind: which rows show, and which screen
 * each tap or button starts, with the extras and AppConfig lists it hands over. The first test
 * starts the host and builds Activity_TopMain from the Intent that the start-up path returns. It
 * waits until the today GIF view is enabled, then drives every tap through tap(), which clicks,
 * drains the main looper and reads the next started Intent. The second test empties two static
 * AppConfig lists before building the screen and restores them in finally, because those fields
 * outlive the test.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.AppHost;
import app.gesture.AppConfig;
import model.GifItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen as the start leaves it: its rows, and where each tap and button leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Set by each test before tap() is used, because tap() reads the started Intent from this
     * activity's shadow.
     */
    private Activity_TopMain home;

    /** Taps the view, then returns the Intent of the screen it started. */
    private Intent tap(View view) {
        view.performClick();
        // Idling the main looper runs any click work posted to it, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was started, so a caller then fails on getComponent.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * positions used here (at most 2) must be among the bound items of the row.
     */
    private View item(int recyclerId, int position) {
        RecyclerView recycler = home.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsAndTapsOpenTheirScreens() throws Exception {
        AppHost.start();
        home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        // The today view is enabled only once its data has arrived; assertTrue fails if that takes
        // longer than the 30000 budget.
        assertTrue(AppHost.runUntil(() -> home.todayGifView.isEnabled(), 30000));

        // Rows: the popular row shows the server's items; latest and most-rated stay hidden on purpose.
        assertEquals(AppConfig.popularGifs.size(), ((RecyclerView) home.findViewById(R.id.rv_home_popular)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.rv_home_latest).getVisibility());
        // The today label shows because the today list is not empty here; the second test checks
        // that it disappears when that list is empty.
        assertEquals(View.VISIBLE, home.findViewById(R.id.textToday).getVisibility());

        // Today GIF: details of the first today item.
        Intent next = tap(home.todayGifView);
        assertEquals(GIFsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("pos", -1));
        // Only the position travels in the Intent; the details screen gets its list from
        // AppConfig.cachedGifs, which the tap set to the today list.
        assertEquals(AppConfig.todayGifs, AppConfig.cachedGifs);

        // A GIF of the popular row: details at that item.
        next = tap(item(R.id.rv_home_popular, 1).findViewById(R.id.iv_wall));
        assertEquals(GIFsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pos", -1));
        assertEquals(AppConfig.popularGifs, AppConfig.cachedGifs);

        // "More" of the popular row: the row's list in the search screen.
        next = tap(home.morePopularButton);
        assertEquals(SearchGIFActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes the check fail when the extra is missing; false marks a row
        // handed over from home rather than a category fetch.
        assertFalse(next.getBooleanExtra("IS_CATITEM", true));
        assertEquals("Popular GIFs", AppConfig.gifTitle);
        assertEquals(AppConfig.popularGifs, AppConfig.cachedGifs);

        // Photo and live items: 4K details with the row's list.
        next = tap(item(R.id.rv_home_wall, 2));
        assertEquals(Wallpaper4KDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("POSITION", -1));
        assertEquals("photo", next.getStringExtra("imgType"));
        // The photo row reaches the 4K screen twice: as a serialized "array" extra equal to the
        // list, and as the same instance in AppConfig.pendingList.
        assertEquals(AppConfig.wallGifs, next.getSerializableExtra("array"));
        assertSame(AppConfig.wallGifs, AppConfig.pendingList);
        next = tap(item(R.id.rv_home_live, 1));
        assertEquals("live", next.getStringExtra("imgType"));
        assertEquals(1, next.getIntExtra("POSITION", -1));
        // Live items are parked in AppConfig.loadedList instead of pendingList.
        assertSame(AppConfig.liveGifs, AppConfig.loadedList);

        // A message: its details.
        next = tap(item(R.id.rv_home_mesg, 1));
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals(AppConfig.messageGifs, AppConfig.pendingMessages);

        // The four buttons.
        assertEquals(GIFActivity.class.getName(), tap(home.galleryButton).getComponent().getClassName());
        next = tap(home.messageButton);
        assertEquals(MessageCatItemActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_CATITEM", false));
        next = tap(home.wallpaperButton);
        assertEquals(Activity4KWallpaper.class.getName(), next.getComponent().getClassName());
        // The wallpaper and GIF buttons open the same 4K screen, on pager pages 0 and 1
        // respectively.
        assertEquals(0, next.getIntExtra("viewpager_pos", -1));
        assertEquals(1, tap(home.gifButton).getIntExtra("viewpager_pos", -1));
    }

    @Test
    public void anEmptyRowAndAMissingTodayGifAreHidden() {
        // The originals are saved because AppConfig fields are static; the finally block restores
        // them even when an assertion fails.
        ArrayList<GifItem> gn = AppConfig.recGnGifs;
        ArrayList<GifItem> today = AppConfig.todayGifs;
        AppConfig.recGnGifs = new ArrayList<>();
        AppConfig.todayGifs = new ArrayList<>();
        try {
            // Built without an Intent, so the screen finds the empty lists set just above.
            home = Robolectric.buildActivity(Activity_TopMain.class).setup().get();
            // With the good-night list empty, its title, more button and row are gone; with the
            // today list empty, its label and new icon go as well.
            for (int id : new int[]{R.id.tv_rec_gn, R.id.button_more_gn, R.id.rv_rec_gn, R.id.textToday, R.id.new_icon}) {
                assertEquals(View.GONE, home.findViewById(id).getVisibility());
            }
            // The empty today view is not clickable either, so tapping it starts nothing.
            assertFalse(home.todayGifView.isClickable());
        } finally {
            AppConfig.recGnGifs = gn;
            AppConfig.todayGifs = today;
        }
    }
}
