/*
 * Robolectric tests of the gallery screen (GIFActivity) as the home screen's Gallery button opens
 * it: its tabs, menu items, exit dialog and Back. openGallery clears the cached AppConfig lists,
 * so the three tabs load from the server, and then waits until each has an adapter. tab finds a
 * tab's list by its fragment position, and item lays the list out so that its children exist.
 * exitStatus installs a SecurityManager that catches System.exit, so the exit paths can run
 * without ending the test JVM. Static AppConfig fields such as premiumFlag, gifTitle and
 * primaryHost carry state between the app's code and these checks.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHost;
import app.gallery.GifListFragment;
import app.gesture.AppConfig;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.Permission;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gallery (GIFActivity) as the home screen's Gallery button opens it: tabs, menu, exit and Back. */
@RunWith(RobolectricTestRunner.class)
public class GIFActivityTest {

    /** From the app's start: splash, home, its Gallery button; the tabs fetch anew (no cached lists). */
    static GIFActivity openGallery() throws Exception {
        AppHost.start();
        // The two empty lists replace any cache left by an earlier test, so the tabs fetch again.
        AppConfig.pendingGifCategories = new ArrayList<>();
        AppConfig.popularGifCache = new ArrayList<>();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        home.findViewById(R.id.button_gallery).performClick();
        GIFActivity gallery = Robolectric.buildActivity(GIFActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // This waits up to 10000 ms until all three tabs have an adapter, which means the lists
        // have loaded.
        AppHost.runUntil(() -> tab(gallery, 0).getAdapter() != null && tab(gallery, 1).getAdapter() != null
                && tab(gallery, 2).getAdapter() != null, 10000);
        return gallery;
    }

    /**
     * It returns null when no GifListFragment with that position is attached, so callers fail on
     * their next call.
     */
    static RecyclerView tab(GIFActivity gallery, int position) {
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GifListFragment && ((GifListFragment) fragment).position == position) {
                return ((GifListFragment) fragment).gifRecyclerView;
            }
        }
        return null;
    }

    /** The list laid out on a phone-sized screen, then the view of the item at that position. */
    static View item(RecyclerView list, int position, int viewId) {
        // An exact 720 by 1280 measure and layout creates the children; getChildAt matches the
        // adapter position only while the list has not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position).findViewById(viewId);
    }

    /** Taps a category of the first tab, as a user does, and returns the screen it starts. */
    static Intent tapCategory(GIFActivity gallery, int position) {
        item(tab(gallery, 0), position, R.id.ll_cat).performClick();
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void tabsLoadFromTheServerAndACategoryOpensItsGifs() throws Exception {
        GIFActivity gallery = openGallery();
        // stubs/server/data: 4 GIF categories, 8 GIFs (latest and popular are both all of them)
        assertEquals(4, tab(gallery, 0).getAdapter().getItemCount());
        assertEquals(8, tab(gallery, 1).getAdapter().getItemCount());
        assertEquals(8, tab(gallery, 2).getAdapter().getItemCount());

        // Tapping category 1 stores "Good night" in AppConfig.gifTitle and "2" in
        // AppConfig.wallpaperTitle, the values in the stub data.
        Intent search = tapCategory(gallery, 1);
        assertEquals(SearchGIFActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("IS_CATITEM", false));
        assertEquals("Good night", AppConfig.gifTitle);
        assertEquals("2", AppConfig.wallpaperTitle);
    }

    @Test
    public void menuItemsOpenTheirScreensAndRateAndShareCarryTheStoreLink() throws Exception {
        GIFActivity gallery = openGallery();
        // items and screens are parallel arrays: the menu item at index i must start the screen at
        // the same index.
        int[] items = {R.id.nav_priacy, R.id.nav_about, R.id.nav_setting, R.id.nav_fav};
        Class<?>[] screens = {Activity_Privacy.class, AboutActivity.class, SettingActivity.class, FavouriteActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the activity handles the item.
            assertTrue(shadowOf(gallery).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        }
        String pkg = gallery.getPackageName();

        // The rate item opens a market URI built from the app's own package name.
        shadowOf(gallery).clickMenuItem(R.id.nav_rate);
        Intent rate = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        shadowOf(gallery).clickMenuItem(R.id.nav_shareapp);
        // The started Intent wraps the share Intent in its EXTRA_INTENT, so the ACTION_SEND Intent
        // is read from there.
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogStaysOrExitsAndBackFollowsTheHomeFlag() throws Exception {
        GIFActivity gallery = openGallery();
        shadowOf(gallery).clickMenuItem(R.id.nav_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The no button closes the dialog and leaves the gallery running.
        dialog.findViewById(R.id.button_exit_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(gallery.isFinishing());

        // Started as the fallback home (data late): Back asks through the exit dialog, whose yes exits.
        AppConfig.premiumFlag = false;
        gallery.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(gallery.isFinishing());
        // The yes button calls System.exit(0); exitStatus stops the exit and returns the 0.
        assertEquals(Integer.valueOf(0), exitStatus(dialog.findViewById(R.id.button_exit_yes)::performClick));
        assertTrue(gallery.isFinishing());

        // Opened from the home screen: Back just goes back.
        GIFActivity fromHome = Robolectric.buildActivity(GIFActivity.class, gallery.getIntent()).setup().get();
        AppConfig.premiumFlag = true;
        // The dialog count taken before Back shows that Back opened no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        fromHome.onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void exitWithALargeImageCacheClearsItFirst() throws Exception {
        // The host that AppHost.start returns is also stored as AppConfig.primaryHost.
        AppConfig.primaryHost = AppHost.start();
        Glide.tearDown(); // Glide is kept across tests, with an earlier test's cache folder
        // Android creates Picasso's provider (its library manifest) at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GIFActivity gallery = Robolectric.buildActivity(GIFActivity.class).setup().get();
        // "image_manager_disk_cache" is the default name of Glide's disk cache folder under the
        // app's cache directory.
        File cache = new File(gallery.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File big = new File(cache, "big.0");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes the file 201 times 1048576 bytes, just over 200 MiB, without writing
            // its contents.
            file.setLength(201L * 1048576);
        }
        shadowOf(gallery).clickMenuItem(R.id.nav_exit);
        View yes = ShadowDialog.getLatestDialog().findViewById(R.id.button_exit_yes);
        assertEquals(Integer.valueOf(0), exitStatus(() -> {
            yes.performClick();
            // A condition that never holds gives the cache clearing and the exit up to 30000 ms;
            // the SecurityException from the exit ends the step earlier.
            AppHost.runUntil(() -> false, 30000);
        }));
        // The file is gone, so the cache was cleared before the app exited.
        assertFalse(big.exists());
        assertTrue(gallery.isFinishing());
    }

    /**
     * Step differs from Runnable only in that its run may throw checked exceptions, such as those
     * of AppHost.runUntil.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Runs the step with System.exit caught; the status it was called with, or null. */
    static Integer exitStatus(Step step) throws Exception {
        // A one-element array lets the anonymous SecurityManager write the status, since a
        // captured local variable cannot be reassigned.
        Integer[] status = new Integer[1];
        // checkPermission allows everything, so only checkExit changes how the rest of the test
        // runs.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the JVM from exiting, and the code was recorded first.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            step.run();
        } catch (RuntimeException exited) {
            // the app's System.exit, stopped above (from a looper task it may come wrapped)
        } finally {
            // Removing the manager in finally means no later code runs with exit blocked, even
            // when the step fails.
            System.setSecurityManager(null);
        }
        // The result is null when the step never called System.exit.
        return status[0];
    }
}
