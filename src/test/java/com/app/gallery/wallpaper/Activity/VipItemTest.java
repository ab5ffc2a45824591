/*
 * Checks that tapping a popular GIF whose GifItem.type is 1 shows the reward prompt, using
 * GifDetailsTest's helpers to reach the home and details screens. Cancel closes the prompt and
 * starts nothing. Watch, with no rewarded ad to show, still opens the details on that item with
 * the VIP menu item shown and download hidden. Asking again from the details' VIP action closes
 * the prompt and leaves the item as it was.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.AppHost;
import app.gesture.AppConfig;
import model.GifItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A locked (VIP) GIF asks for the rewarded ad. With no ad to fill it, the code's own path goes on: the home
 * tap still opens the details, where the item stays locked (only the VIP action is offered).
 */
@RunWith(RobolectricTestRunner.class)
public class VipItemTest {

    /** The reward prompt now showing, after checking it is there. */
    private static Dialog rewardPrompt() {
        // Fails the test when the latest dialog is not showing or lacks the Watch button; with no
        // dialog at all the first check throws NullPointerException.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.button_reward_watch));
        return prompt;
    }

    @Test
    public void lockedGifAsksForTheRewardAndStaysLockedWithoutFill() throws Exception {
        Activity_TopMain home = GifDetailsTest.home();
        // Index of the first popular item with type 1; the scan has no bound, so a list without
        // one ends in IndexOutOfBoundsException.
        int locked = 0;
        while (((GifItem) AppConfig.popularGifs.get(locked)).type != 1) {
            locked++;
        }

        // Cancel closes the prompt and opens nothing.
        GifDetailsTest.tapPopular(home, locked, R.id.iv_wall);
        Dialog prompt = rewardPrompt();
        prompt.findViewById(R.id.button_reward_cancel).performClick();
        // Idling the main looper runs whatever the click posted before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // peek, unlike get, leaves the queue of started Intents as it is.
        assertNull(shadowOf(home).peekNextStartedActivity());

        // Watch: no ad fills, so no reward, and the home flow opens the item.
        GifDetailsTest.tapPopular(home, locked, R.id.iv_wall);
        rewardPrompt().findViewById(R.id.button_reward_watch).performClick();
        GIFsDetailsActivity details = GifDetailsTest.details(home);
        // The pager opens at the same index the home row was tapped at.
        assertEquals(locked, details.viewPager.getCurrentItem());
        assertFalse(AppConfig.pageLoadFlag);
        assertTrue(details.optionsMenu.findItem(R.id.menu_vip).isVisible());
        assertFalse(details.optionsMenu.findItem(R.id.menu_download).isVisible());

        // The details' VIP action asks again; with no fill the item stays locked.
        shadowOf(details).clickMenuItem(R.id.menu_vip);
        shadowOf(Looper.getMainLooper()).idle();
        rewardPrompt().findViewById(R.id.button_reward_watch).performClick();
        // Runs for 500 ms with no early stop, so the ad attempt can end and the prompt close
        // before the checks.
        AppHost.runUntil(() -> false, 500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(details.optionsMenu.findItem(R.id.menu_vip).isVisible());
        assertFalse(details.optionsMenu.findItem(R.id.menu_favourite).isVisible());
    }
}
