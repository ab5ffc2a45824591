/*
 * Robolectric tests of the GIF details screen opened by a tap on the home screen's popular row.
 * They check the chosen page, its stats and its bottom sheet against the server's own JSON
 * listing. home, tapPopular, details and serverViews are also used by FavouritesTest. Every view
 * of a page raises that GIF's count on the server, so each count is read before the screen that
 * raises it opens.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.AppHost;
import app.gesture.AppConfig;
import app.gesture.AppUtils;

import model.GifItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GIF details opened from a home GIF tap: the chosen item, its stats, swipes, the recorded view, the bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class GifDetailsTest {

    /** Starts the app to its home screen. */
    static Activity_TopMain home() throws Exception {
        AppHost.start();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        // A condition that never holds runs the looper for the whole 1000 ms, so the home screen's
        // lists can load.
        AppHost.runUntil(() -> false, 1000);
        return home;
    }

    /** Taps a view of the popular row's item and idles the looper. */
    static void tapPopular(Activity_TopMain home, int position, int viewId) {
        RecyclerView popular = home.findViewById(R.id.rv_home_popular);
        // After scrolling, idling lays out the row; findViewHolderForAdapterPosition returns null
        // for an item with no view.
        popular.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        popular.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the details screen that the home screen started, and waits for its stats request. */
    static GIFsDetailsActivity details(Activity_TopMain home) throws Exception {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GIFsDetailsActivity.class.getName(), next.getComponent().getClassName());
        GIFsDetailsActivity details = Robolectric.buildActivity(GIFsDetailsActivity.class, next).setup().get();
        AppHost.runUntil(() -> details.downloadsText.getText().length() > 0, 30000);
        return details;
    }

    /** One GIF as the server lists it now. */
    static JSONObject serverGif(String id) throws Exception {
        // The latest_gif listing, read under the "HD_WALLPAPER" key, is searched by id; if the id
        // is missing, the loop ends in the AssertionError below.
        JSONArray gifs = new JSONObject(AppUtils.fetchJson(System.getProperty("app.host") + "api.php?latest_gif")).getJSONArray("HD_WALLPAPER");
        for (int i = 0; i < gifs.length(); i++) {
            if (gifs.getJSONObject(i).getString("id").equals(id)) {
                return gifs.getJSONObject(i);
            }
        }
        throw new AssertionError("no GIF " + id);
    }

    static int serverViews(String id) throws Exception {
        return serverGif(id).getInt("total_views");
    }

    @Test
    public void tapOpensTheItemAndSwipesShowAndRecordEachView() throws Exception {
        Activity_TopMain home = home();
        String first = ((GifItem) AppConfig.popularGifs.get(1)).id;
        String second = ((GifItem) AppConfig.popularGifs.get(2)).id;
        // Both counts are read before any details screen opens, since each opening raises the
        // count.
        int firstViews = serverViews(first);
        int secondViews = serverViews(second);

        tapPopular(home, 1, R.id.iv_wall);
        GIFsDetailsActivity details = details(home);
        JSONObject shown = serverGif(first);
        // The pager opens on index 1, the tapped position in the popular row.
        assertEquals(1, details.viewPager.getCurrentItem());
        // The screen shows the count from before this view; the server's count afterwards is one
        // more.
        assertEquals(AppUtils.formatCount(firstViews), details.viewsText.getText().toString());
        assertEquals(shown.getString("gif_tags"), details.tagsText.getText().toString());
        assertEquals(AppUtils.formatCount(shown.getDouble("total_download")), details.downloadsText.getText().toString());
        assertEquals((float) shown.getDouble("rate_avg"), details.ratingBar.getRating(), 0.01f);
        assertEquals(firstViews + 1, serverViews(first));

        details.viewPager.setCurrentItem(2);
        // This runs the looper for 1000 ms so that the swipe's stats request and view record
        // finish.
        AppHost.runUntil(() -> false, 1000);
        assertEquals(second, details.itemId);
        assertEquals(AppUtils.formatCount(secondViews), details.viewsText.getText().toString());
        assertEquals(serverGif(second).getString("gif_tags"), details.tagsText.getText().toString());
        assertEquals((float) serverGif(second).getDouble("rate_avg"), details.ratingBar.getRating(), 0.01f);
        assertEquals(secondViews + 1, serverViews(second));
        // The first GIF's count is unchanged, so only the page swiped to gets a new view.
        assertEquals(firstViews + 1, serverViews(first));

        // A tap on the GIF: collapsed -> expanded -> hidden -> collapsed.
        View gif = details.viewPager.getChildAt(0).findViewById(R.id.imagegif);
        int[] states = {BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED};
        // The sheet starts collapsed, and each tap moves it to the next state in the array.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, details.bottomSheet.getState());
        for (int state : states) {
            gif.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(state, details.bottomSheet.getState());
        }
    }
}
