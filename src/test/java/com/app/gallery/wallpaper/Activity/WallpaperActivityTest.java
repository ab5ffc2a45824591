/*
 * Tests WallpaperActivity and its three WallpaperFragment tabs after the splash has run. openTabs
 * builds the activity with a "pos" extra, indexes the fragments by their position field and polls
 * until all three lists are non-empty, and ids turns a tab into one comparable string. One test
 * taps a cell into WallPaperDetailsActivity, pages it, pinches and double-taps the image with
 * synthetic MotionEvents, and checks that a failed stats request leaves cached values alone. The
 * other builds the tabs again with no active network and expects the same orders. doubleTap, pinch
 * and twoFingers build the gestures.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.AppHost;
import app.gallery.WallpaperFragment;
import app.gesture.AppConfig;
import app.gesture.TouchMode;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.utils.TouchImageView;
import com.squareup.picasso.PicassoProvider;
import model.WallpaperItem2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HD wallpapers (nothing in the code opens WallpaperActivity, so it starts from an Intent with "pos"
 * after the app's start): the three tabs, the details pager they open, its swipe and zoom, and the
 * offline tabs read back from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    /** The app's start (hosts from the config), then the wallpaper tabs once all three have loaded. */
    static WallpaperFragment[] openTabs(int pos) throws Exception {
        // Each call builds a new activity, so calling it twice gives two separate sets of tabs.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, new Intent().putExtra("pos", pos)).setup().get();
        WallpaperFragment[] tabs = new WallpaperFragment[3];
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperFragment) {
                // Relies on position being 0, 1 or 2; fragments of other types in the manager are
                // skipped.
                tabs[((WallpaperFragment) fragment).position] = (WallpaperFragment) fragment;
            }
        }
        // The poll's result is ignored; a slot left null because its fragment was missing would
        // make the check itself throw.
        AppHost.runUntil(() -> !tabs[0].wallpapers.isEmpty() && !tabs[1].wallpapers.isEmpty() && !tabs[2].wallpapers.isEmpty(), 30000);
        return tabs;
    }

    static String ids(WallpaperFragment tab) {
        List<String> ids = new ArrayList<>();
        for (Object item : tab.wallpapers) {
            ids.add(((WallpaperItem2) item).id);
        }
        // e.g. items 506 and 505 with an adapter count of 2 give "506,505 shown 2".
        return String.join(",", ids) + " shown " + tab.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void tabsLoadAndATapOpensDetailsThatSwipeAndZoom() throws Exception {
        AppHost.start();
        // Android creates Picasso's provider (its library manifest) at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        StartUpTest.splashToNextScreen();
        WallpaperFragment[] tabs = openTabs(1);
        // Tab 0 is newest id first; tabs 1 and 2 hold the same six ids in their own orders.
        assertEquals("506,505,504,503,502,501 shown 6", ids(tabs[0]));
        assertEquals("501,503,502,505,504,506 shown 6", ids(tabs[1]));
        assertEquals("503,501,505,502,504,506 shown 6", ids(tabs[2]));

        // With banner ads on, an ad row recycled after the shared banner moved on leaves it shown.
        View banner = SearchGIFActivityTest.bannerAfterRecycling(tabs[0].adapter, tabs[0].recyclerView);
        assertNotNull(tabs[0].adapter.adView);
        assertSame(tabs[0].adapter.adView, banner);

        // Most viewed, third cell (502, not VIP).
        tabs[1].recyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_wall).performClick();
        // getNextStartedActivity consumes the Intent the click started, and that Intent builds the
        // details screen.
        Intent next = shadowOf(tabs[1].getActivity()).getNextStartedActivity();
        WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, next).setup().get();
        assertEquals("502", details.wallpaperId);
        assertEquals("sea,blue", details.tagsText.getText().toString());
        // The pager follows tab 1's order 501,503,502,505,504,506, so index 2 is 502 and index 3
        // is 505; the id and tags follow the page.
        details.viewPager.setCurrentItem(3);
        assertEquals("505", details.wallpaperId);
        assertEquals("night,lights", details.tagsText.getText().toString());

        TouchImageView image = null;
        // The page whose left edge equals the pager's scroll is the one on screen; pages kept
        // beside it are children too.
        for (int i = 0; i < details.viewPager.getChildCount(); i++) {
            if (details.viewPager.getChildAt(i).getLeft() == details.viewPager.getScrollX()) {
                image = details.viewPager.getChildAt(i).findViewById(R.id.iv_wall_details);
            }
        }
        // Copied into an effectively final local so the lambdas below can read it.
        TouchImageView shown = image;
        AppHost.runUntil(() -> shown.getDrawable() != null, 30000);
        // The fingers go from 60 to 160 px either side of centre, a span of 120 to 320 px, about
        // 2.7 times, which is within the 1.5 to 3 the assertion allows.
        pinch(shown, 60, 160);
        assertTrue("pinch zoom " + shown.currentZoom, shown.currentZoom > 1.5f && shown.currentZoom < 3f);
        // From the pinched zoom the first double-tap returns to 1 and the second goes to maxZoom,
        // so double-tap toggles between the two.
        doubleTap(shown);
        // Waits up to 3000 ms for the zoom to settle, shown by state returning to NONE.
        AppHost.runUntil(() -> shown.state == TouchMode.NONE, 3000);
        assertEquals(1f, shown.currentZoom, 0.01f);
        doubleTap(shown);
        AppHost.runUntil(() -> shown.state == TouchMode.NONE, 3000);
        assertEquals(shown.maxZoom, shown.currentZoom, 0.01f);

        // A stats request that fails leaves the item's stats as they were.
        String downloads = ((WallpaperItem2) AppConfig.cachedWallpapers.get(4)).totalDownload;
        String host = AppConfig.primaryHost;
        // Nothing normally listens on loopback port 1, so the stats request fails to connect.
        AppConfig.primaryHost = "http://127.0.0.1:1/";
        try {
            details.viewPager.setCurrentItem(4);
            AppHost.runUntil(() -> false, 1000);
        } finally {
            AppConfig.primaryHost = host;
        }
        assertEquals("504", details.wallpaperId);
        assertEquals(downloads, ((WallpaperItem2) AppConfig.cachedWallpapers.get(4)).totalDownload);
    }

    @Test
    public void offlineEachTabSortsTheStoredLatestListOnce() throws Exception {
        AppHost.start();
        StartUpTest.splashToNextScreen();
        // The online pass comes first so the lists are stored before the network is removed.
        openTabs(0);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the second openTabs take the offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
        WallpaperFragment[] offline = openTabs(0);
        // Six ids and "shown 6" in each tab mean each tab sorted the stored list once, with no
        // repeats.
        assertEquals("506,505,504,503,502,501 shown 6", ids(offline[0]));
        assertEquals("501,503,502,505,504,506 shown 6", ids(offline[1]));
        assertEquals("503,501,505,502,504,506 shown 6", ids(offline[2]));
    }

    static void doubleTap(View view) {
        // Both taps last 50 ms and start 100 ms apart at the view's centre, well inside the usual
        // double-tap timeout.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two fingers on the view's centre line spread from from to to pixels either side. */
    static void pinch(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Shifts pointer index 1 into the action's index bits, so the POINTER_DOWN and POINTER_UP
        // actions refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger goes down alone at its left position, cx - from.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from, cy, 0));
        view.dispatchTouchEvent(twoFingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, cx, cy, from));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps; e.g. with 60 and 160, half is 70, 80, and so on up to 160, at 20 to
            // 110 ms after t.
            view.dispatchTouchEvent(twoFingers(t, t + 10 + 10 * i, MotionEvent.ACTION_MOVE, cx, cy, from + (to - from) * i / 10));
        }
        view.dispatchTouchEvent(twoFingers(t, t + 130, MotionEvent.ACTION_POINTER_UP | second, cx, cy, to));
        // The finger left down is the first one, so the last event is at its final left position,
        // cx - to.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, cx - to, cy, 0));
    }

    /**
     * Builds a two-pointer event with finger 0 at cx - half and finger 1 at cx + half, both on row
     * cy.
     */
    static MotionEvent twoFingers(long down, long time, int action, float cx, float cy, float half) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -half : half);
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The fourteen-argument obtain takes two pointers, metaState and buttonState 0, x and y
        // precision 1, and deviceId, edgeFlags, source and flags all 0.
        return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
