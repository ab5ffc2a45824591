/*
 * Runs the start-up through a relay that turns the config's ads on, then checks that ad requests
 * ending in no fill leave the flow as it is without ads. The splash still reaches Activity_TopMain
 * after its loading dialog closes, and the home screen hides and empties all six ad slots. Buttons
 * behind an interstitial still start exactly one screen. A locked GIF's rewarded prompt still
 * leads to its details without unlocking it. The relay and the changed AppConfig statics are
 * undone in finally, so later tests see the server and the flags as before.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.sun.net.httpserver.HttpServer;

import app.AppHost;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import model.GifItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the config's ads on, the splash and the home screen run every ad call (app-open, banners,
 * MREC, native, interstitial, rewarded) into no fill and carry on as without ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    /** Taps the view, then waits for the one screen it starts, with no ad dialog left showing. */
    private static Intent tapThenNext(Activity_TopMain home, View view) throws InterruptedException {
        view.performClick();
        Intent[] next = new Intent[1];
        // Polls for up to 30 s and keeps the Intent the tap led to.
        AppHost.runUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 30000);
        // Once: no second screen follows when the last ad source fails too.
        AppHost.runUntil(() -> false, 300);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The loading dialog may be null if no ad was tried; either way it must not stay showing
        // over the new screen.
        assertFalse(home.adManager.loadingDialog != null && home.adManager.loadingDialog.isShowing());
        return next[0];
    }

    @Test
    public void splashAndHomeCarryOnWithoutAds() throws Exception {
        // These statics are saved before the relayed config changes them, and restored in finally.
        boolean[] flags = {AppConfig.adsEnabled, AppConfig.gifRateFlag, AppConfig.wallpaperRateFlag, AppConfig.showBanner, AppConfig.gifDownloadFlag};
        int[] counts = {AppConfig.adCounter, AppConfig.adShowCat};
        // Ads on (app-open, interstitials on the home buttons and "more", MREC and banners), and the
        // interstitial and rewarded preloads at the start.
        HttpServer relay = StartUpRoutesTest.relay(true, "1110130000");
        try {
            Intent next = StartUpTest.splashToNextScreen();
            // The config parse set these flags from the relayed reply.
            assertTrue(AppConfig.adsEnabled && AppConfig.gifRateFlag && AppConfig.wallpaperRateFlag && AppConfig.showBanner);
            assertEquals(Activity_TopMain.class.getName(), next.getComponent().getClassName());
            // The app-open ad's loading dialog was shown, then closed on no fill.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, next).setup().get();
            // All six ad containers of the home screen must end hidden and childless.
            ViewGroup[] slots = {home.adView, home.adViewMiddle, home.adViewBottom, home.adPlaceholder, home.middleFrame, home.bottomFrame};
            // The failures arrive asynchronously, so this is polled for up to five seconds; a
            // single slot still visible or holding a view fails it.
            assertTrue(AppHost.runUntil(() -> {
                for (ViewGroup slot : slots) {
                    if (slot.getVisibility() != View.GONE || slot.getChildCount() > 0) {
                        return false;
                    }
                }
                return true;
            }, 5000));
            // The popular list shows whether or not ads loaded.
            assertEquals(View.VISIBLE, home.popularRecycler.getVisibility());

            // Interstitials: AdMob, then AppLovin for the buttons; AdMob only for "more".
            assertEquals(GIFActivity.class.getName(), tapThenNext(home, home.galleryButton).getComponent().getClassName());
            assertEquals(SearchGIFActivity.class.getName(), tapThenNext(home, home.morePopularButton).getComponent().getClassName());

            // Rewarded: a locked GIF asks first; with no fill the code continues to its details.
            int locked = 0;
            // The loop stops at the first popular GIF with type 1, which the code treats as
            // locked.
            while (((GifItem) AppConfig.popularGifs.get(locked)).type != 1) {
                locked++;
            }
            // Scrolling and then letting the loop run 200 ms binds the cell at that position
            // before findViewHolderForAdapterPosition is called.
            home.popularRecycler.scrollToPosition(locked);
            AppHost.runUntil(() -> false, 200);
            RecyclerView.ViewHolder cell = home.popularRecycler.findViewHolderForAdapterPosition(locked);
            cell.itemView.findViewById(R.id.iv_wall).performClick();
            // The tap opens the reward prompt instead of the details.
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            next = tapThenNext(home, prompt.findViewById(R.id.button_reward_watch));
            assertEquals(GIFsDetailsActivity.class.getName(), next.getComponent().getClassName());
            // The details open on the tapped item's position.
            assertEquals(locked, next.getIntExtra("pos", -1));
            GifItem item = (GifItem) AppConfig.popularGifs.get(locked);
            // No reward was given, so the item is still locked after its details open.
            assertFalse(AppUtils.isUnlocked(item.id, item.url));
        } finally {
            // stop(0) closes the relay at once; backToTheServer then undoes the relay routing.
            relay.stop(0);
            new StartUpRoutesTest().backToTheServer();
            // Later tests that open a screen without a start find the ad flags as they were.
            AppConfig.adsEnabled = flags[0];
            AppConfig.gifRateFlag = flags[1];
            AppConfig.wallpaperRateFlag = flags[2];
            AppConfig.showBanner = flags[3];
            AppConfig.gifDownloadFlag = flags[4];
            AppConfig.adCounter = counts[0];
            AppConfig.adShowCat = counts[1];
        }
    }
}
