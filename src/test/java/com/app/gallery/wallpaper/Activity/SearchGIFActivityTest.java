/*
 * Checks SearchGIFActivity for searches by category and by text, and for the lists handed over by
 * the home screen's "more" buttons. showResults builds the activity and waits until its fetch has
 * ended. A null fetchTask counts as ended, because some starts fetch nothing at all. ids reduces a
 * list to its id strings, so comparisons check both membership and order. Screens exchange data
 * through static AppConfig fields, so bannerAfterRecycling restores the flags it changes.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHost;
import app.gesture.AppConfig;
import app.wallpaper.AdViewHolder2;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import java.util.ArrayList;
import java.util.List;

import model.GifItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** SearchGIFActivity: GIF search by category and by text, and the home screen's "more" lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchGIFActivityTest {

    static SearchGIFActivity showResults(Intent intent) throws Exception {
        SearchGIFActivity search = Robolectric.buildActivity(SearchGIFActivity.class, intent).setup().get();
        // The wait is on the fetch itself, which ends with or without results.
        AppHost.runUntil(() -> search.fetchTask == null || search.fetchTask.getStatus() == AsyncTask.Status.FINISHED, 30000);
        return search;
    }

    /**
     * Each element is cast to GifItem, so a list holding any other type throws ClassCastException.
     */
    static List<String> ids(List<?> gifs) {
        List<String> ids = new ArrayList<>();
        for (Object gif : gifs) {
            ids.add(((GifItem) gif).id);
        }
        return ids;
    }

    @Test
    public void searchByCategoryThenByTextShowsTheServersMatches() throws Exception {
        GIFActivity gallery = GIFActivityTest.openGallery();
        SearchGIFActivity byCategory = showResults(GIFActivityTest.tapCategory(gallery, 1));
        // stubs/server/data/gifs.json: the "Good night" category holds 103 and 104
        assertEquals(List.of("104", "103"), ids(byCategory.gifList));
        assertEquals(2, byCategory.recyclerView.getAdapter().getItemCount());
        assertEquals("Good night", byCategory.toolbar.getTitle().toString());

        // A tapped result opens the details on that item, with the shown list handed over.
        GIFActivityTest.item(byCategory.recyclerView, 1, R.id.iv_wall).performClick();
        Intent details = shadowOf(byCategory).getNextStartedActivity();
        assertEquals(GIFsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("pos", -1));
        // The details get the shown list, in the same order, through AppConfig.cachedGifs;
        // position 1 therefore points at 103.
        assertEquals(List.of("104", "103"), ids(AppConfig.cachedGifs));

        // The text typed into the gallery's search action finds the tag alone, not the last category too.
        SearchView searchView = (SearchView) GIFActivity.toolbar.getMenu().findItem(R.id.nav_search).getActionView();
        // Passing true submits the query, which leads the gallery to start the search screen.
        searchView.setQuery("sun", true);
        // A one-element array lets the lambda keep the started Intent; the wait ends as soon as
        // the gallery has started something.
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> (next[0] = shadowOf(gallery).getNextStartedActivity()) != null, 30000);
        SearchGIFActivity byText = showResults(next[0]);
        // Only 101 matches "sun"; the category from the earlier search is not added to the query.
        assertEquals(List.of("101"), ids(byText.gifList));
    }

    @Test
    public void moreListShowsTheHandedOverRow() throws Exception {
        AppHost.start();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        home.findViewById(R.id.button_more_latest).performClick();
        SearchGIFActivity list = Robolectric.buildActivity(SearchGIFActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(ids(AppConfig.latestGifs), ids(list.gifList));
        assertEquals(AppConfig.latestGifs.size(), list.recyclerView.getAdapter().getItemCount());
        assertEquals(home.latestTitle.getText().toString(), list.toolbar.getTitle().toString());
        Menu menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        // The rate item is hidden when the list was handed over from home.
        assertFalse(menu.findItem(R.id.nav_rate).isVisible());

        GIFActivityTest.item(list.recyclerView, 2, R.id.iv_wall).performClick();
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("pos", -1));
        // The tap leaves the latest row, in order, in AppConfig.cachedGifs for the details screen.
        assertEquals(ids(AppConfig.latestGifs), ids(AppConfig.cachedGifs));

        // With banner ads on, an ad slot recycled after the shared banner moved on leaves it shown.
        View banner = bannerAfterRecycling(list.gifAdapter, list.recyclerView);
        // The banner shown after recycling must be the adapter's own adView, not a fresh view.
        assertNotNull(list.gifAdapter.adView);
        assertSame(list.gifAdapter.adView, banner);
    }

    /**
     * With banner ads on, binds two ad slots in turn (the shared banner moves to the second), then
     * recycles the first; gives what the second slot shows.
     */
    @SuppressWarnings("unchecked")
    static View bannerAfterRecycling(RecyclerView.Adapter ads, RecyclerView parent) {
        // The three static flags are saved so the finally block can put them back; other tests
        // read the same fields.
        boolean[] flags = {AppConfig.gifLoadFlag, AppConfig.gifCountFlag, AppConfig.cacheFlag};
        AppConfig.gifLoadFlag = true;
        AppConfig.gifCountFlag = false;
        AppConfig.cacheFlag = true;
        try {
            // Two holders of one view type are both bound at position 6, so the same slot kind is
            // bound twice and the shared banner ends up in the second holder.
            RecyclerView.ViewHolder left = ads.createViewHolder(parent, 1);
            RecyclerView.ViewHolder shown = ads.createViewHolder(parent, 1);
            ads.bindViewHolder(left, 6);
            ads.bindViewHolder(shown, 6);
            // Recycling the first holder after the banner has moved must leave the second holder's
            // child in place.
            ads.onViewRecycled(left);
            return ((AdViewHolder2) shown).adContainer.getChildAt(0);
        } finally {
            AppConfig.gifLoadFlag = flags[0];
            AppConfig.gifCountFlag = flags[1];
            AppConfig.cacheFlag = flags[2];
        }
    }

    @Test
    public void noMatchOrNoNetworkShowsTheEmptyView() throws Exception {
        AppHost.start();
        StartUpTest.splashToNextScreen();
        Context context = RuntimeEnvironment.getApplication();
        Intent search = new Intent(context, SearchGIFActivity.class);
        AppConfig.gifTitle = "no such tag";
        AppConfig.wallpaperTitle = "";
        // A tag with no match still ends the fetch, and the empty view is shown instead of an
        // empty grid.
        assertEquals(View.VISIBLE, showResults(search).noItemView.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is marked disconnected through its shadow; the same Intent then shows
        // the empty view without starting any fetch, so fetchTask stays null.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        AppConfig.gifTitle = "sun";
        SearchGIFActivity offline = Robolectric.buildActivity(SearchGIFActivity.class, search).setup().get();
        assertEquals(View.VISIBLE, offline.noItemView.getVisibility());
        assertNull(offline.fetchTask);
    }
}
