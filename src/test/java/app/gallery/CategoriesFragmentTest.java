/*
 * startApp runs the splash screen against the AppHost server until it starts its next screen, so
 * the config load is done. openCategories then builds MainActivity, selects the drawer's category
 * entry and waits for the fragment and its rows. One test taps the second row and follows the
 * resulting Intent into WallpaperByCatActivity. The other removes the network and opens the list
 * again.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.AppHost;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.google.android.material.navigation.NavigationView;
import model.CategoryItem;
import model.WallpaperItem2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Wallpaper categories, shown by MainActivity's drawer entry (MainActivity itself starts from an
 * Intent, as nothing in the code opens it): online, offline from the database, and a tap that lists
 * that category in WallpaperByCatActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    /** The app's start (hosts from the config), then the categories fragment once its list is in. */
    static CategoriesFragment openCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Calls the drawer's selection handler directly instead of tapping the menu.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_category));
        // The fragment swap lands on a later looper pass, so the test waits for it.
        AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CategoriesFragment, 30000);
        CategoriesFragment categories = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Waits for both the data and the laid-out rows, since a tap needs a child view to hit.
        AppHost.runUntil(() -> !categories.categories.isEmpty() && categories.recyclerView.getChildCount() > 0, 30000);
        return categories;
    }

    static void startApp() throws Exception {
        AppHost.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Uses the splash starting another activity as the sign that it has finished its work.
        AppHost.runUntil(() -> shadowOf(splash).getNextStartedActivity() != null, 30000);
    }

    static String names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Each entry becomes "id name" and the entries are joined with ", ", so one
            // assertEquals checks both content and order.
            names.add(((CategoryItem) item).id + " " + ((CategoryItem) item).name);
        }
        return String.join(", ", names);
    }

    @Test
    public void aCategoryTapListsThatCategory() throws Exception {
        startApp();
        CategoriesFragment categories = openCategories();
        assertEquals("1 Nature, 2 Abstract, 3 City", names(categories.categories));
        assertEquals(3, categories.recyclerView.getAdapter().getItemCount());

        // Adapter position 1 is the second category, 2 Abstract.
        View row = categories.recyclerView.getLayoutManager().findViewByPosition(1);
        // The row's centre in RecyclerView coordinates, which dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down followed by an up 50 ms later at the same point reads as a tap.
        categories.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        categories.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(categories.getActivity()).getNextStartedActivity();
        // The tapped category's id travels as the cid extra.
        assertEquals("2", next.getStringExtra("cid"));

        // Built with that Intent, as the system would start it.
        WallpaperByCatActivity byCategory = Robolectric.buildActivity(WallpaperByCatActivity.class, next).setup().get();
        AppHost.runUntil(() -> !byCategory.wallpapers.isEmpty(), 30000);
        assertEquals("Abstract", byCategory.getSupportActionBar().getTitle());
        List<String> shown = new ArrayList<>();
        for (WallpaperItem2 wallpaper : byCategory.wallpapers) {
            shown.add(wallpaper.id + " " + wallpaper.cid);
        }
        // Only category 2 wallpapers, in the order the app lists them.
        assertEquals("[504 2, 503 2]", shown.toString());
        assertEquals(2, byCategory.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void offlineTheCategoriesComeFromTheDatabase() throws Exception {
        startApp();
        openCategories();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app takes its offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The online open above comes first so the categories are stored; this second open must
        // read them back.
        CategoriesFragment offline = openCategories();
        assertEquals("1 Nature, 2 Abstract, 3 City", names(offline.categories));
        assertEquals(3, offline.recyclerView.getAdapter().getItemCount());
    }
}
