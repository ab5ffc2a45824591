/*
 * Adapts HomeFragment to four callback interfaces at once: data loading (onStart, onResult), row
 * taps by position, string-keyed actions and the like button. Each instance keeps the fragment and
 * a kind. Only onItemClick(int) and onStart branch on kind; onResult, the string-keyed
 * onItemClick, liked and unLiked behave the same for every kind. HomeFragment creates kind 4 for
 * the load task, 5 to 7 for the latest, most-viewed and rated rows, 8 for its AppUtils helper and
 * 9 for the like button. All methods work through the fragment's public fields, so they assume
 * onCreateView has run.
 */
package app.gallery;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.SplashStepListener;
import model.GifItem;
import model.RecentItem;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;

public final class HomeFragmentListener implements ItemClickListener2, SplashStepListener, ItemClickListener, OnLikeListener {
    // Selects which of the fragment's callbacks this instance serves
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, ArrayList latestGifList, ArrayList mostViewGifList, ArrayList ratedGifList, ArrayList todayGIfList, ArrayList otherList1, ArrayList otherList2, ArrayList otherList3, ArrayList otherList4, ArrayList otherList5, ArrayList otherList6, ArrayList otherList7, ArrayList otherList8, ArrayList otherList9) {
        // Hidden on failure too. After kind 4's onStart, the content then stays hidden and
        // todayProgress keeps spinning, because only bindAdapters reveals them.
        fragment.homeProgress.setVisibility(View.GONE);
        // Only the first four lists are kept and the other nine are ignored. Lists are appended
        // with addAll rather than replaced, and each must be non-null when success is true.
        if (success) {
            fragment.latestGifs.addAll(latestGifList);
            fragment.mostViewGifs.addAll(mostViewGifList);
            fragment.ratedGifs.addAll(ratedGifList);
            fragment.todayGifs.addAll(todayGIfList);
            fragment.bindAdapters();
        }
    }

    @Override
    public void onItemClick(int pos, String value) {
        // A null value throws NullPointerException from the String switch; an unknown key does
        // nothing.
        switch (value) {
            case "today":
                fragment.openGifDetails(fragment.todayGifs, pos);
                break;
            case "cats":
                // Cleared before the categories fragment replaces this one in frame_layout. The
                // menu_gifs string serves as both the fragment tag and the toolbar title.
                MainActivity.isBackAllowed = false;
                GifCategoriesFragment catFragment = new GifCategoriesFragment();
                String categories = fragment.getResources().getString(R.string.menu_gifs);
                FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.frame_layout, catFragment, categories);
                transaction.commit();
                String title = fragment.getResources().getString(R.string.menu_gifs);
                MainActivity.toolbar.setTitle(title);
                break;
            case "latest":
                // With AppConfig.pageLoadFlag set, the last tapped item (selectedId and
                // selectedUrl, stored by openGifItem) is added to AppConfig.recentGifs before the
                // details screen opens.
                if (AppConfig.pageLoadFlag) {
                    RecentItem recentItem1 = new RecentItem(fragment.selectedId, fragment.selectedUrl);
                    AppConfig.recentGifs.add(recentItem1);
                }
                fragment.openGifDetails(fragment.latestGifs, pos);
                break;
            case "viewed":
                if (AppConfig.pageLoadFlag) {
                    RecentItem recentItem2 = new RecentItem(fragment.selectedId, fragment.selectedUrl);
                    AppConfig.recentGifs.add(recentItem2);
                }
                fragment.openGifDetails(fragment.mostViewGifs, pos);
                break;
            case "rated":
                if (AppConfig.pageLoadFlag) {
                    RecentItem recentItem3 = new RecentItem(fragment.selectedId, fragment.selectedUrl);
                    AppConfig.recentGifs.add(recentItem3);
                }
                fragment.openGifDetails(fragment.ratedGifs, pos);
                break;
            case "4kwall":
                fragment.helper.openScreen("act_4kwall");
                break;
        }
    }

    /**
     * Adds the featured item to the favorites database and confirms with a snackbar on the
     * fragment's root view; todayGifs must hold at least one item.
     */
    @Override
    public void liked(LikeButton likeButton) {
        fragment.favorites.addGifFavorite((GifItem) fragment.todayGifs.get(0));
        AppUtils.showSnackbar(fragment.rootView, fragment.getString(R.string.added_to_fav));
    }

    /**
     * Removes the favorite by the featured item's id, then shows the matching snackbar.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        fragment.favorites.removeGifFavorite(((GifItem) fragment.todayGifs.get(0)).id);
        AppUtils.showSnackbar(fragment.rootView, fragment.getString(R.string.removed_from_fav));
    }

    /**
     * Kind 5 opens from the latest row and 6 from the most-viewed row. The default covers 7 and
     * any other kind without a case, such as 8 or 9, so those open from ratedGifs.
     */
    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 1:
                HomeFragment.openWallpaperItem(fragment, "latest", position, null);
                break;
            case 2:
                HomeFragment.openWallpaperItem(fragment, "viewed", position, null);
                break;
            case 3:
                HomeFragment.openWallpaperItem(fragment, "rated", position, null);
                break;
            case 5:
                HomeFragment.openGifItem(fragment, "latest", position, fragment.latestGifs);
                break;
            case 6:
                HomeFragment.openGifItem(fragment, "viewed", position, fragment.mostViewGifs);
                break;
            default:
                HomeFragment.openGifItem(fragment, "rated", position, fragment.ratedGifs);
                break;
        }
    }

    /**
     * Kinds 0 and 4 hide the content and show both spinners, a state that bindAdapters later
     * reverses; other kinds change no views.
     */
    @Override
    public void onStart() {
        switch (kind) {
            case 0:
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.homeProgress.setVisibility(View.VISIBLE);
                fragment.todayProgress.setVisibility(View.VISIBLE);
                break;
            case 4:
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.homeProgress.setVisibility(View.VISIBLE);
                fragment.todayProgress.setVisibility(View.VISIBLE);
                break;
            default:
                if (Build.VERSION.SDK_INT >= 24) {
                    boolean isInMultiWindowMode = fragment.getActivity().isInMultiWindowMode();
                }
                break;
        }
    }
}
