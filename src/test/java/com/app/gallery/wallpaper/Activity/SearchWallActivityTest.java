/*
 * Starts wallpaper search for "sea" and waits for the grid to lay out a child. It then checks the
 * single match, 502, and taps it to open the details, whose id and tags are asserted. A second
 * start with a query that matches nothing must show noItemView and leave wallList empty.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.AppHost;
import app.gesture.AppConfig;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.squareup.picasso.PicassoProvider;
import model.WallpaperItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Wallpaper search. Nothing in the code opens SearchWallActivity, so after the app's start it is
 * started from an Intent with what it reads: the query in AppConfig.gifTitle.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWallActivityTest {

    @Test
    public void searchListsTheMatchesAndATapOpensDetails() throws Exception {
        AppHost.start();
        // Android creates Picasso's provider (its library manifest) at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        StartUpTest.splashToNextScreen();
        AppConfig.gifTitle = "sea";
        SearchWallActivity search = Robolectric.buildActivity(SearchWallActivity.class, new Intent()).setup().get();
        // The wait is on laid-out children rather than on the adapter, because the tap below needs
        // position 0's view from the layout manager.
        AppHost.runUntil(() -> search.recyclerView.getChildCount() > 0, 30000);
        assertEquals("sea", search.toolbar.getTitle());
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        assertEquals("502", ((WallpaperItem2) search.wallList.get(0)).id);

        search.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_wall).performClick();
        // The details screen is built from the Intent that the tap started.
        WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("502", details.wallpaperId);
        // The tags are shown as one comma-joined string.
        assertEquals("sea,blue", details.tagsText.getText().toString());

        // No match: the "no item" view, not an empty grid.
        AppConfig.gifTitle = "no such tag";
        SearchWallActivity none = Robolectric.buildActivity(SearchWallActivity.class, new Intent()).setup().get();
        // The wait's result is ignored; the assertion that follows reports the actual visibility.
        AppHost.runUntil(() -> none.noItemView.getVisibility() == View.VISIBLE, 30000);
        assertEquals(View.VISIBLE, none.noItemView.getVisibility());
        assertEquals(0, none.wallList.size());
    }
}
