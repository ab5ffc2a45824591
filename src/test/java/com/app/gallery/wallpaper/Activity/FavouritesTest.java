/*
 * Robolectric tests that drive the app from its home screen into the gallery and its favourites
 * screen, and check that GIF and wallpaper favourites are stored through DatabaseHelper and listed
 * again. GifDetailsTest.home must run first, because favouritesIntent clicks that home screen's
 * gallery button and then the gallery's favourites menu item. The Intent it returns is kept, and
 * each call of favourites builds a new FavouriteActivity from it, so every check re-reads the
 * stored rows. The GIF tests pick their items from AppConfig.popularGifs, a static list filled
 * while the home screen loads.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.squareup.picasso.PicassoProvider;

import app.AppHost;
import app.gallery.FavGifsFragment;
import app.gallery.WallpaperFragment;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import model.GifItem;
import model.WallpaperItem2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites: GIFs added and removed from the home row's and the list's like buttons and from the details
 * menu, listed by FavouriteActivity (gallery menu) from the database, or its empty text; wallpapers from
 * the list's like button and the details menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** The Intent of the favourites screen, as the home's gallery button and then the gallery menu reach it. */
    private static Intent favouritesIntent(Activity_TopMain home) {
        // The click only records the started Intent; idling the main looper runs the posted work
        // before that Intent is read.
        home.galleryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the recorded Intent off the queue, so a later call sees the
        // next one.
        GIFActivity gallery = Robolectric.buildActivity(GIFActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(gallery).clickMenuItem(R.id.nav_fav);
        shadowOf(Looper.getMainLooper()).idle();
        Intent favourites = shadowOf(gallery).getNextStartedActivity();
        // This fails at once if the menu item starts any screen other than FavouriteActivity.
        assertEquals(FavouriteActivity.class.getName(), favourites.getComponent().getClassName());
        return favourites;
    }

    /** The GIF list of a newly started favourites screen. */
    private static FavGifsFragment favourites(Intent intent) {
        // The fragments are searched after setup has attached them; without a FavGifsFragment the
        // loop ends in the AssertionError below.
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class, intent).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavGifsFragment) {
                return (FavGifsFragment) fragment;
            }
        }
        throw new AssertionError("no GIF favourites tab");
    }

    /** The latest tab of the HD wallpaper screen (nothing in the code opens it: started from an Intent), loaded. */
    static WallpaperFragment latestWallpapers() throws Exception {
        AppHost.start();
        StartUpTest.splashToNextScreen();
        // Android creates Picasso's provider (its library manifest) at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The "pos" extra of 0 goes with the position 0 check below, which picks the latest tab
        // among the screen's WallpaperFragments.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, new Intent().putExtra("pos", 0)).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperFragment && ((WallpaperFragment) fragment).position == 0) {
                WallpaperFragment tab = (WallpaperFragment) fragment;
                // This waits up to 30000 ms for more than one laid-out child, so position 1, which
                // the wallpaper test taps, has a view.
                AppHost.runUntil(() -> tab.recyclerView.getChildCount() > 1, 30000);
                return tab;
            }
        }
        throw new AssertionError("no latest tab");
    }

    /** Taps the tab's wallpaper and builds the details screen it starts. */
    static WallPaperDetailsActivity wallpaperDetails(WallpaperFragment tab, int position) throws Exception {
        // findViewByPosition only finds items that are laid out; the wait in latestWallpapers
        // covers positions 0 and 1.
        tab.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_wall).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it.
        AppHost.runUntil(() -> shadowOf(tab.getActivity()).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, next).setup().get();
        // The downloads text is filled in only after the stats request answers, so an empty text
        // means the screen has not finished loading.
        AppHost.runUntil(() -> details.downloadsText.getText().length() > 0, 30000);
        return details;
    }

    /**
     * The ids keep the list's order, so the test can check that the liked GIF comes before the one
     * added from the details menu.
     */
    private static List<String> ids(FavGifsFragment list) {
        List<String> ids = new ArrayList<>();
        for (GifItem item : list.favGifs) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Idling lets the snackbar show; findViewById returns null when none is on screen, and the
     * getText call then throws.
     */
    private static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void likeButtonsAndDetailsMenuAddAndRemoveListedFavourites() throws Exception {
        Activity_TopMain home = GifDetailsTest.home();
        Intent favouritesIntent = favouritesIntent(home);
        FavGifsFragment list = favourites(favouritesIntent);
        // A fresh database has no favourites, so the screen shows its empty view.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals("Waiting for Favorite Image.", list.emptyText.getText().toString());

        // Both ids are read before the taps, from the popular list the home screen loaded.
        String liked = ((GifItem) AppConfig.popularGifs.get(0)).id;
        String fromDetails = ((GifItem) AppConfig.popularGifs.get(1)).id;
        GifDetailsTest.tapPopular(home, 0, R.id.button_wall_fav);
        assertEquals(home.getString(R.string.added_to_fav), snackbar(home));
        // A tap on item 1's image opens its details screen, where the menu item adds the
        // favourite.
        GifDetailsTest.tapPopular(home, 1, R.id.iv_wall);
        GIFsDetailsActivity details = GifDetailsTest.details(home);
        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertTrue(details.isFavourite);
        assertEquals(home.getString(R.string.added_to_fav), snackbar(details));

        // A new screen with a new DatabaseHelper lists both.
        list = favourites(favouritesIntent);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // The list follows the order of adding: item 0 from its like button, then item 1 from the
        // details menu.
        assertEquals(List.of(liked, fromDetails), ids(list));
        assertEquals(2, list.gifRecyclerView.getAdapter().getItemCount());

        // Unlike in the list, and remove from the details menu: the list is empty again.
        list.gifRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_wall_fav).performClick();
        assertEquals(home.getString(R.string.removed_from_fav), snackbar(list.getActivity()));
        // The details screen is still open from before, and a second click of the same menu item
        // toggles the favourite off again.
        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertFalse(details.isFavourite);
        assertEquals(View.VISIBLE, favourites(favouritesIntent).emptyView.getVisibility());
    }

    @Test
    public void wallpaperFavouriteFromListLikeAndDetailsMenu() throws Exception {
        WallpaperFragment tab = latestWallpapers();
        // A separate helper on the same context reads the rows that the list's like button writes.
        DatabaseHelper store = new DatabaseHelper(tab.getActivity());
        String id = ((WallpaperItem2) tab.wallpapers.get(1)).id;
        tab.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_wall_fav).performClick();
        assertEquals(tab.getString(R.string.added_to_fav), snackbar(tab.getActivity()));
        assertTrue(store.isWallpaperFavorite(id));

        // The details screen of the same wallpaper starts out marked as a favourite because of the
        // row added above.
        WallPaperDetailsActivity details = wallpaperDetails(tab, 1);
        assertTrue(details.isFavourite);
        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertEquals(tab.getString(R.string.removed_from_fav), snackbar(details));
        assertFalse(store.isWallpaperFavorite(id));
        // A third click, after the removal, toggles the favourite back on; a new helper then
        // confirms that the row was stored.
        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertTrue(details.isFavourite);
        assertTrue(new DatabaseHelper(details).isWallpaperFavorite(id));
    }

    /** Opening a favourite again shows the server's view count: each view adds one to the stored row. */
    @Test
    public void favouriteKeepsTheViewCount() throws Exception {
        Activity_TopMain home = GifDetailsTest.home();
        Intent favouritesIntent = favouritesIntent(home);
        GifDetailsTest.tapPopular(home, 1, R.id.iv_wall);
        GIFsDetailsActivity details = GifDetailsTest.details(home);
        // Only item 1 is added, so it is the favourite at index 0 of every list built below.
        shadowOf(details).clickMenuItem(R.id.menu_favourite);

        // The loop opens the favourite twice, so the second pass sees a server count that the
        // first pass's view raised.
        for (int open = 0; open < 2; open++) {
            FavGifsFragment list = favourites(favouritesIntent);
            // The count is read before the tap, and the details screen must show this value, not
            // this value plus one.
            int serverViews = GifDetailsTest.serverViews(list.favGifs.get(0).id);
            list.gifRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_wall).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
            GIFsDetailsActivity again = Robolectric.buildActivity(GIFsDetailsActivity.class, next).setup().get();
            assertEquals(AppUtils.formatCount(serverViews), again.viewsText.getText().toString());
            // Waiting for the stats request lets this view be recorded before the next pass reads
            // the count again.
            AppHost.runUntil(() -> again.downloadsText.getText().length() > 0, 30000);
        }
    }
}
