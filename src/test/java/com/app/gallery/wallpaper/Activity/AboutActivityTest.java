/*
 * Opens AboutActivity in two ways. The first opens it from the gallery's navigation menu after the
 * config reply has been parsed: there the company name, the HTML body loaded into its WebView and
 * a version string built from AppConfig statics come from that reply. The second builds it
 * directly with AppConfig.aboutInfo cleared, and the activity falls back to its own company text
 * and the amazing_wall string.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.gesture.AppConfig;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AboutActivity shows the app info of the config reply, or its own defaults before any reply. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Reads the text of the TextView with the given id; the cast fails if the id names another
     * kind of view.
     */
    static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConfigsAppInfo() throws Exception {
        // openGallery runs the start-up, so AppConfig holds the parsed config before the about
        // screen opens.
        GIFActivity gallery = GIFActivityTest.openGallery();
        shadowOf(gallery).clickMenuItem(R.id.nav_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        // stubs/server/data/config.json: app_author and app_description
        assertEquals("Local server", text(about, R.id.textView_about_company));
        assertEquals(View.VISIBLE, about.companyLayout.getVisibility());
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data
                .contains("<body><p>GIFs, greeting messages and wallpapers served by the local stand-in server.</p></body>"));
        // The version line joins versionName with "[G", the host code and the scale factor, so a
        // change to any of them shows here.
        assertEquals(AppConfig.versionName + " [G" + AppConfig.primaryHostCode + AppConfig.scaleFactor + "]", text(about, R.id.textView_about_appversion));
    }

    @Test
    public void withoutAConfigReplyShowsItsDefaults() {
        // Clearing aboutInfo gives a run with no config reply; because the static is set inside
        // the test, the result does not depend on test order.
        AppConfig.aboutInfo = null;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Sample Studio", text(about, R.id.textView_about_company));
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data.contains(about.getString(R.string.amazing_wall)));
    }
}
