/*
 * Drives MainActivity through the fragment swaps triggered by its drawer and by the home
 * fragment's buttons, then through its back-press handling. shown() flushes pending fragment
 * transactions and returns whatever sits in frame_layout. The test waits on adapters because the
 * lists fill in asynchronously. The toolbar is read as the static MainActivity.toolbar, so its
 * title reflects the last fragment swapped in.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.AppHost;
import app.gallery.GifCategoriesFragment;
import app.gallery.HomeFragment;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer host. Nothing in the code starts MainActivity, so after the app's start it is started
 * from an Intent: GIF categories first, then the fragments its drawer and the home fragment swap in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnGifCategoriesAndTheDrawerSwapsFragments() throws Exception {
        AppHost.start();
        StartUpTest.splashToNextScreen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        GifCategoriesFragment gifs = (GifCategoriesFragment) shown(main);
        // The wait's result is not asserted; if it times out, the null adapter makes the count
        // check below fail.
        AppHost.runUntil(() -> gifs.recyclerView.getAdapter() != null, 30000);
        assertEquals("GIFs", MainActivity.toolbar.getTitle());
        // The categories screen lists 4 entries from the server's data.
        assertEquals(4, gifs.recyclerView.getAdapter().getItemCount());

        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_home));
        // The type check comes first, so the cast only runs once a HomeFragment is in place.
        AppHost.runUntil(() -> shown(main) instanceof HomeFragment && ((HomeFragment) shown(main)).latestRecycler.getAdapter() != null, 30000);
        HomeFragment home = (HomeFragment) shown(main);
        assertEquals("Home", MainActivity.toolbar.getTitle());
        assertEquals(8, home.latestRecycler.getAdapter().getItemCount());
        assertEquals(8, home.ratedRecycler.getAdapter().getItemCount());

        // button_goto_wall starts another activity, while button_goto_cat swaps a fragment inside
        // this one, so the second is checked through shown() rather than through started Intents.
        home.rootView.findViewById(R.id.button_goto_wall).performClick();
        assertEquals(Activity4KWallpaper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.rootView.findViewById(R.id.button_goto_cat).performClick();
        AppHost.runUntil(() -> shown(main) instanceof GifCategoriesFragment, 30000);
        assertTrue(shown(main) instanceof GifCategoriesFragment);
        assertEquals("GIFs", MainActivity.toolbar.getTitle());

        // Back with the drawer open does not ask to exit; back with it closed does.
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so the drawer's state changes at once, before
        // onBackPressed reads it.
        drawerLayout.openDrawer(GravityCompat.START, false);
        // Kept for an identity check: a back press that opens a dialog changes ShadowDialog's
        // latest dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        assertSame(before, ShadowDialog.getLatestDialog());
        drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Pending transactions are flushed first so a just-committed fragment is found; without that,
     * findFragmentById could still return the previous one.
     */
    static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }
}
