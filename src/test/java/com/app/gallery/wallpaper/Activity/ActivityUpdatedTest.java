/*
 * Checks ActivityUpdated's button. It opens AppConfig.storeMarketUrl, and when no activity can
 * handle that link it opens storeWebUrl instead.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.gesture.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forced-update screen: its button opens the store, or the store's web page when no store app is there. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUpdatedTest {

    @Test
    public void updateButtonOpensTheStoreLink() {
        // The two links as the config builds them.
        AppConfig.storeMarketUrl = "market://details?id=x.y";
        AppConfig.storeWebUrl = "https://play.google.com/store/apps/details?id=x.y";
        ActivityUpdated screen = Robolectric.buildActivity(ActivityUpdated.class).setup().get();
        screen.findViewById(R.id.button_updated).performClick();
        // By default Robolectric records a started Intent without resolving it, so the market link
        // is the one started.
        assertEquals(AppConfig.storeMarketUrl, shadowOf(screen).getNextStartedActivity().getDataString());

        // Only a browser: the market link finds no app, the web link opens.
        shadowOf(screen.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link resolves, to a browser entry added to the package manager; the market
        // link still has no handler.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeWebUrl)), browser);
        screen.findViewById(R.id.button_updated).performClick();
        // After the market link fails, the button falls back and starts the web link.
        assertEquals(AppConfig.storeWebUrl, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
