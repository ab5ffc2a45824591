/*
 * Exercises rating from the GIF and wallpaper details menus against the test server. openRating
 * clicks the menu item, then waits until the dialog's text reports whether this device has rated
 * before. submit sets the stars and clicks the submit button. Server state is read back before and
 * after through GifDetailsTest.serverGif and serverWallpaper, so each test compares total_rate and
 * rate_avg across one accepted submit and one refused submit.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.AppHost;
import app.gesture.AppUtils;

import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rating from the details menu: the dialog shows this device's earlier rating, 0 stars asks for one, a
 * submit joins the server's average and shows it, and a second submit is refused as already rated.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * Idling runs the posted Snackbar work so its text view is in the tree, where it is found by
     * the material library's id.
     */
    private static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    /** Opens the rating dialog from the menu and waits until it shows the answer about this device's rating. */
    private static Dialog openRating(Activity details, Supplier<Dialog> dialog, String expectedText) throws Exception {
        // The dialog is read through the Supplier only after the click, so the field's value at
        // that moment is used rather than its value when openRating was called.
        shadowOf(details).clickMenuItem(R.id.menu_rating);
        TextView text = dialog.get().findViewById(R.id.tv_rate_dialog);
        // The wait's result is ignored; the assertEquals that follows reports the text actually
        // shown.
        AppHost.runUntil(() -> expectedText.equals(text.getText().toString()), 30000);
        assertEquals(expectedText, text.getText().toString());
        return dialog.get();
    }

    private static void submit(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.rating_add)).setRating(stars);
        dialog.findViewById(R.id.button_submit_rating).performClick();
    }

    @Test
    public void gifRatingIsShownJoinedAndGivenOnce() throws Exception {
        Activity_TopMain home = GifDetailsTest.home();
        GifDetailsTest.tapPopular(home, 2, R.id.iv_wall);
        GIFsDetailsActivity details = GifDetailsTest.details(home);
        String id = details.itemId;
        int count = GifDetailsTest.serverGif(id).getInt("total_rate");
        Dialog rate = openRating(details, () -> details.ratingDialog, details.getString(R.string.rate_this_gif));
        // With no earlier rating from this device, the bar starts at 5 stars.
        assertEquals(5f, ((RatingBar) rate.findViewById(R.id.rating_add)).getRating(), 0f);

        // A 0-star submit is not sent: the snackbar asks for a rating and the dialog stays open,
        // so the same dialog is submitted again with 1 star.
        submit(rate, 0);
        assertEquals(details.getString(R.string.enter_rating), snackbar(details));
        submit(rate, 1);
        AppHost.runUntil(() -> !rate.isShowing(), 30000);
        JSONObject rated = GifDetailsTest.serverGif(id);
        // One accepted rating raises the count by exactly 1, and the details bar shows the
        // server's new average within 0.01.
        assertEquals(count + 1, rated.getInt("total_rate"));
        assertEquals((float) rated.getDouble("rate_avg"), details.ratingBar.getRating(), 0.01f);

        Dialog again = openRating(details, () -> details.ratingDialog, details.getString(R.string.recent_rating));
        // Reopened, the dialog shows this device's earlier rating of 1 star together with the
        // recent_rating text.
        assertEquals(1f, ((RatingBar) again.findViewById(R.id.rating_add)).getRating(), 0f);
        submit(again, 1);
        AppHost.runUntil(() -> !again.isShowing(), 30000);
        assertTrue(snackbar(details).contains("already"));
        // The refused second submit leaves the server's count unchanged.
        assertEquals(count + 1, GifDetailsTest.serverGif(id).getInt("total_rate"));
    }

    @Test
    public void wallpaperRatingIsShownJoinedAndGivenOnce() throws Exception {
        WallPaperDetailsActivity details = FavouritesTest.wallpaperDetails(FavouritesTest.latestWallpapers(), 1);
        Dialog rate = openRating(details, () -> details.ratingDialog, details.getString(R.string.rate_this_wall));
        submit(rate, 1);
        AppHost.runUntil(() -> !rate.isShowing(), 30000);
        JSONObject rated = serverWallpaper(details.wallpaperId);
        assertEquals((float) rated.getDouble("rate_avg"), details.ratingBar.getRating(), 0.01f);

        Dialog again = openRating(details, () -> details.ratingDialog, details.getString(R.string.recent_rating));
        submit(again, 1);
        AppHost.runUntil(() -> !again.isShowing(), 30000);
        assertTrue(snackbar(details).contains("already"));
        // For the wallpaper, the baseline is the total after the first submit, so an unchanged
        // total shows the second submit was refused.
        assertEquals(rated.getInt("total_rate"), serverWallpaper(details.wallpaperId).getInt("total_rate"));
    }

    /**
     * Fetches the server's latest list from the host in the app.host system property and returns
     * the entry with the given id; a wallpaper missing from that list ends the test with an
     * AssertionError.
     */
    private static JSONObject serverWallpaper(String id) throws Exception {
        JSONArray wallpapers = new JSONObject(AppUtils.fetchJson(System.getProperty("app.host") + "api.php?latest")).getJSONArray("HD_WALLPAPER");
        for (int i = 0; i < wallpapers.length(); i++) {
            if (wallpapers.getJSONObject(i).getString("id").equals(id)) {
                return wallpapers.getJSONObject(i);
            }
        }
        throw new AssertionError("no wallpaper " + id);
    }
}
