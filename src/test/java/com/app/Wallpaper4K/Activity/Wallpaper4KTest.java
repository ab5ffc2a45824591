/*
 * Drives the 4K list and details screens against the local server that AppHost starts. Opening,
 * downloading, sharing and setting must each show a counter one higher than the item held. A VIP
 * item must stay locked until a rewarded ad calls back, and a failed count request must leave the
 * numbers alone. openList points AppConfig.primaryHost at that server and waits until both list
 * pages have adapters, and page finds a page by viewType among the fragments. openDetails lays the
 * list out, taps a cell and waits for the server's counts, while lastInsert and sharedIntent read
 * what the screen handed to MediaStore and to the chooser. AppConfig statics outlive a test, so
 * tests put back the ones they change.
 */
package com.app.Wallpaper4K.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHost;
import app.gesture.AppConfig;
import app.gesture.RewardedAdListener;
import app.home.WallpaperPageFragment;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import model.WallpaperItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 4K photo and live lists and their details screen: counters shown and raised on the server,
 * download, share, set, and the VIP unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class Wallpaper4KTest {

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a new external cache folder, while FileProvider keeps the
        // folders it resolved first in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, hence setAccessible. Clearing it before every test makes FileProvider
        // resolve its roots again against this test's folder, so share URIs point at files that
        // exist.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void photoFromHomeIsCountedSavedSharedAndSet() throws Exception {
        AppHost.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The splash starts the next screen asynchronously, so the lambda keeps polling and stores
        // the Intent it finds for building the home activity.
        AppHost.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30000);
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, next[0]).setup().get();
        home.findViewById(R.id.button_wallpaper).performClick();
        Activity4KWallpaper list = openList(shadowOf(home).getNextStartedActivity());
        // Page 1 is the photo page, and the server returns three photos for it.
        assertEquals(3, page(list, 1).recyclerView.getAdapter().getItemCount());
        // The counters are read before the details open, because opening raises the item's server
        // counts and the screen shows the new value: 40 views held here must show as "41".
        WallpaperItem item = (WallpaperItem) AppConfig.recentWallpapers.get(0);
        int views = item.viewCount, downloads = item.downloadCount, shares = item.shareCount, sets = item.setCount;

        // viewType 1 with index 0 is the first photo cell.
        Wallpaper4KDetailsActivity details = openDetails(list, 1, 0);
        assertEquals(String.valueOf(views + 1), details.viewsText.getText().toString());

        details.downloadButton.performClick();
        // The save runs off the main thread and ends in a toast, so the test waits for that text
        // before reading the MediaStore insert.
        assertTrue(AppHost.runUntil(() -> "Image saved to GalleryImages".equals(ShadowToast.getTextOfLatestToast()), 30000));
        ContentValues saved = lastInsert(details);
        assertEquals("Pictures/GalleryImages", saved.getAsString("relative_path"));
        assertEquals("image/jpeg", saved.getAsString("mime_type"));
        assertEquals(String.valueOf(downloads + 1), details.downloadsText.getText().toString());

        details.shareButton.performClick();
        // sharedIntent unwraps the ACTION_SEND Intent from the chooser.
        Intent inner = sharedIntent(details);
        assertEquals("image/png", inner.getType());
        // The stream's file name identifies the shown item, so the reordered check below can tell
        // items apart.
        assertTrue(inner.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/image_9001.png"));
        assertEquals(String.valueOf(shares + 1), details.shareText.getText().toString());

        // A list in another order puts another photo at the same position: that photo is shared.
        ArrayList<WallpaperItem> reordered = new ArrayList<>(details.wallpaperList);
        Collections.reverse(reordered);
        // The copied Intent keeps every extra but "array", so the new screen opens on the same
        // position of the reversed list, which holds the third photo.
        Wallpaper4KDetailsActivity other = Robolectric.buildActivity(Wallpaper4KDetailsActivity.class, new Intent(details.getIntent()).putExtra("array", reordered)).setup().get();
        other.shareButton.performClick();
        assertTrue(sharedIntent(other).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/image_9003.png"));

        details.applyButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // The bitmap is applied in the background, so the lock bitmap is polled first; the system
        // one is then already present.
        assertTrue(AppHost.runUntil(() -> shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_LOCK) != null, 30000));
        assertNotNull(shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The sets counter changes after the server's reply, which can come after the bitmap is
        // set, hence a separate wait.
        assertTrue(AppHost.runUntil(() -> String.valueOf(sets + 1).equals(details.setsText.getText().toString()), 30000));
    }

    @Test
    public void liveGifIsSavedUnderItsNameAndSharedAsGif() throws Exception {
        // viewpager_pos 1 opens the list on its second page; both pages still load, and viewType 0
        // is the live page.
        Activity4KWallpaper list = openList(new Intent().putExtra("viewpager_pos", 1));
        Wallpaper4KDetailsActivity details = openDetails(list, 0, 0);
        assertEquals("live", details.imageType);

        details.downloadButton.performClick();
        // The wait is for any MediaStore insert, since the live GIF is fetched before it is saved.
        assertTrue(AppHost.runUntil(() -> !shadowOf(details.getContentResolver()).getInsertStatements().isEmpty(), 30000));
        // A live item is saved under its server file name as a GIF, where a photo becomes a JPEG
        // under GalleryImages.
        assertEquals("9101.gif", lastInsert(details).getAsString("_display_name"));
        assertEquals("image/gif", lastInsert(details).getAsString("mime_type"));

        details.shareButton.performClick();
        Intent inner = sharedIntent(details);
        assertEquals("image/gif", inner.getType());
        assertTrue(inner.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/9101.gif"));
    }

    @Test
    public void lockedItemUnlocksOnlyAfterAReward() throws Exception {
        Activity4KWallpaper list = openList(new Intent());
        // The second photo (index 1) is the VIP item: its badge shows and download is disabled
        // while it is locked.
        Wallpaper4KDetailsActivity details = openDetails(list, 1, 1);
        assertEquals(View.VISIBLE, details.vipBadge.getVisibility());
        assertFalse(details.downloadButton.isEnabled());

        // No ad is served here: the prompt's "watch" ends without a reward and the item stays locked.
        details.applyButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_reward_watch).performClick();
        // A poll that never succeeds just runs the loopers for 500 ms, giving the failed ad load
        // time to end.
        AppHost.runUntil(() -> false, 500);
        // The unlock is recorded on the item at the tapped index of AppConfig.pendingList.
        assertFalse(((WallpaperItem) AppConfig.pendingList.get(1)).unlocked);
        assertEquals(View.VISIBLE, details.vipBadge.getVisibility());

        // A served rewarded ad ends in these two callbacks.
        RewardedAdListener served = new RewardedAdListener(details.wallpaperHelper, null, details.position, "reward");
        served.onUserRewarded(null, null);
        // The asserts run after both calls, in the order a served ad makes them: reward, then
        // hide.
        served.onAdHidden(null);
        assertTrue(((WallpaperItem) AppConfig.pendingList.get(1)).unlocked);
        assertEquals(View.GONE, details.vipBadge.getVisibility());
        assertTrue(details.downloadButton.isEnabled());
        // After the unlock, the action that prompted it goes on, so the apply button's set-as
        // choice dialog is now showing.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof AlertDialog && choose.isShowing());
        // pageLoadFlag is a static, cleared here so whatever this flow left in it does not reach
        // later tests.
        AppConfig.pageLoadFlag = false;
    }

    @Test
    public void countsStayWhenTheCountRequestFails() throws Exception {
        Activity4KWallpaper list = openList(new Intent());
        Wallpaper4KDetailsActivity details = openDetails(list, 1, 0);
        // Item 2's count is read before swiping to it, for comparison after its count request
        // fails.
        int views = details.wallpaperList.get(2).viewCount;
        String host = AppConfig.primaryHost;
        // Pointing the primary host at port 1 on loopback makes the count request fail.
        AppConfig.primaryHost = "http://127.0.0.1:1/";
        try {
            details.viewPager.setCurrentItem(2);
            // This waits until the pager shows the third item, identified by its image name, with
            // its views text filled.
            assertTrue(AppHost.runUntil(() -> "9003.png".equals(details.imageName) && details.viewsText.getText().length() > 0, 30000));
            // One more second lets the failed request finish before the counters are read.
            AppHost.runUntil(() -> false, 1000);
        } finally {
            // This runs in finally, so the host is restored even when a wait fails; other tests
            // read the same static.
            AppConfig.primaryHost = host;
        }
        // Neither the item nor the text took a +1, so a failed request leaves the count as it was.
        assertEquals(views, details.wallpaperList.get(2).viewCount);
        assertEquals(String.valueOf(views), details.viewsText.getText().toString());
    }

    @Test
    public void reopenedListShowsEachItemOnce() throws Exception {
        // The first list is finished before a second one loads again.
        openList(new Intent()).finish();
        Activity4KWallpaper again = openList(new Intent());
        // Each page shows three items, not six, so the second load does not append to what the
        // first one left.
        assertEquals(3, page(again, 1).recyclerView.getAdapter().getItemCount());
        assertEquals(3, page(again, 0).recyclerView.getAdapter().getItemCount());
    }

    /** Opens the 4K list from the Intent the home buttons send, and waits for both pages' loads. */
    private static Activity4KWallpaper openList(Intent intent) throws Exception {
        // AppHost.start returns the server's base URL, which the list and count requests then use
        // through primaryHost.
        AppConfig.primaryHost = AppHost.start();
        Activity4KWallpaper list = Robolectric.buildActivity(Activity4KWallpaper.class, intent).setup().get();
        // Fragments are attached and their adapters set only after the loads, so both conditions
        // are polled for up to ten seconds.
        assertTrue(AppHost.runUntil(() -> page(list, 0) != null && page(list, 1) != null
                && page(list, 0).recyclerView.getAdapter() != null && page(list, 1).recyclerView.getAdapter() != null, 10000));
        return list;
    }

    /** The list page of the given viewType (0 live, 1 photo), or null while it is not built. */
    private static WallpaperPageFragment page(Activity4KWallpaper list, int viewType) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // The first WallpaperPageFragment with a matching viewType wins; until one is attached
            // the result is null.
            if (fragment instanceof WallpaperPageFragment && ((WallpaperPageFragment) fragment).viewType == viewType) {
                return (WallpaperPageFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the index-th cell of a list page and opens the details screen it starts. */
    private static Wallpaper4KDetailsActivity openDetails(Activity4KWallpaper list, int viewType, int index) throws Exception {
        RecyclerView cells = page(list, viewType).recyclerView;
        // A fixed measure and layout of 720 by 1200 makes the cells exist as child views before
        // getChildAt(index) is used.
        cells.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 720, 1200);
        cells.getChildAt(index).performClick();
        Wallpaper4KDetailsActivity details = Robolectric.buildActivity(Wallpaper4KDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The wait ends once the views text holds something other than empty or "0", that is,
        // after the count reply is shown.
        assertTrue(AppHost.runUntil(() -> details.viewsText.getText().length() > 0 && !details.viewsText.getText().toString().equals("0"), 30000));
        return details;
    }

    private static ContentValues lastInsert(Wallpaper4KDetailsActivity details) {
        // Insert statements are kept in call order, so the last one is the newest save.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(details.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    /** Waits for the share chooser and returns the Intent it offers. */
    private static Intent sharedIntent(Wallpaper4KDetailsActivity details) throws Exception {
        Intent[] chooser = new Intent[1];
        // The chooser is started asynchronously, so the started activity is polled for.
        assertTrue(AppHost.runUntil(() -> (chooser[0] = shadowOf(details).getNextStartedActivity()) != null, 30000));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // EXTRA_INTENT carries the SEND intent that the chooser offers.
        Intent inner = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        return inner;
    }
}
