/*
 * Builds SettingActivity without an Intent and checks that the home and MaxBox rows are gone. It
 * then clicks the consent and two debugger rows, checking that the screen neither finishes nor
 * starts another activity.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SettingActivity: the consent and debugger rows run their calls; the home and MaxBox rows stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsReachTheirCallsAndTheScreenStays() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_home).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_MaxBox).getVisibility());
        // performClick returns true only when the view has a click listener, so each assertion
        // shows that the row is wired to a handler.
        for (int row : new int[]{R.id.ll_consent, R.id.ll_mxdebugger, R.id.ll_mxMediaDebug}) {
            // the consent form, MAX debugger and ad inspector are stand-ins that close at once
            assertTrue(settings.findViewById(row).performClick());
        }
        // Neither finishing nor a started activity: each row's call runs without leaving the
        // screen.
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
