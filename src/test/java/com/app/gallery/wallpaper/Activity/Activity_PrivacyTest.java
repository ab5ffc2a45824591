/*
 * Compares the HTML that Activity_Privacy loads into its WebView with the privacy.html asset read
 * directly. It then taps the toolbar's navigation arrow and expects the activity to be finishing.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activity_Privacy shows the privacy.html asset; the toolbar's arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PrivacyTest {

    @Test
    public void showsTheAssetPageAndTheArrowCloses() throws Exception {
        Activity_Privacy privacy = Robolectric.buildActivity(Activity_Privacy.class).setup().get();
        String page;
        try (InputStream asset = privacy.getAssets().open("privacy.html")) {
            // Decoded as UTF-8, the whole file must equal the loaded data.
            page = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(page, shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data);

        Toolbar toolbar = privacy.findViewById(R.id.toolbar_privacy);
        // The arrow is found by type among the toolbar's children rather than by id, and every
        // ImageButton found is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(privacy.isFinishing());
    }
}
