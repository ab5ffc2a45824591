/*
 * Checks that SplashCallbacks, used as a SplashStepListener, copies the lists passed to onResult
 * into the AppConfig lists the home screen reads, and marks the splash as loaded. Each of the 13
 * lists holds one marker string, "row0" to "row12", so the test can see which argument landed in
 * which AppConfig field.
 */
package listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.gallery.wallpaper.Activity.SplashActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.ui.SplashCallbacks;
import app.gesture.AppConfig;

/** Values that one class writes and another reads travel under one name. */
@RunWith(RobolectricTestRunner.class)
public class JoinPointsTest {

    private static ArrayList listOf(Object item) {
        ArrayList list = new ArrayList();
        list.add(item);
        return list;
    }

    @Test
    public void homeListsReachTheNamesTheHomeScreenReads() {
        // Built without setup(), so the splash never starts its own work and only the listener
        // writes to it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        ArrayList[] lists = new ArrayList[13];
        for (int i = 0; i < 13; i++) {
            lists[i] = listOf("row" + i);
        }
        // Cleared first so that index 0 holds the new item; todayGifs and wallGifs are not
        // cleared, so they are checked at their last index, where an appended item lands.
        AppConfig.latestGifs.clear();
        AppConfig.gnMessageGifs.clear();
        SplashStepListener listener = new SplashCallbacks(splash, 6);
        listener.onResult(true, lists[0], lists[1], lists[2], lists[3], lists[4], lists[5], lists[6],
                lists[7], lists[8], lists[9], lists[10], lists[11], lists[12]);

        assertEquals("row0", AppConfig.latestGifs.get(0));
        assertEquals("row3", AppConfig.todayGifs.get(AppConfig.todayGifs.size() - 1));
        assertEquals("row4", AppConfig.wallGifs.get(AppConfig.wallGifs.size() - 1));
        assertEquals("row12", AppConfig.gnMessageGifs.get(0));
        assertTrue(splash.loaded);
    }
}
