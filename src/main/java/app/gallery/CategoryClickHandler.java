/*
 * Acts as the click, load and result callback for GifCategoriesFragment's category list, working
 * directly on the owner's fields. Before a load, onStart shows the progress bar in any mode but 0.
 * onLoaded then either appends the categories and publishes the list as
 * AppConfig.pendingGifCategories, or shows the empty view. A tap first goes through
 * appUtils.showInterstitialThen with type "cats". The two-argument onItemClick then stores the
 * category's title and id in AppConfig and opens the "search_gif" screen.
 */
package app.gallery;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

import app.gesture.AppConfig;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.LoadCallback;
import model.CategoryItem2;

public final class CategoryClickHandler implements ItemClickListener, LoadCallback, ItemClickListener2 {
    /**
     * Selects what onStart does: 0 only queries multi-window mode, and any other value shows the
     * owner's progress bar.
     */
    public final int mode;
    public final GifCategoriesFragment owner;

    public CategoryClickHandler(GifCategoriesFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int pos) {
        // The "cats" result arrives in onItemClick(int, String).
        owner.appUtils.showInterstitialThen(pos, "cats", true, true, AppConfig.gifRateFlag);
    }

    @Override
    public final void onLoaded(boolean success, ArrayList wallpapers) {
        GifCategoriesFragment owner = this.owner;
        owner.progressBar.setVisibility(View.INVISIBLE);
        if (success && !wallpapers.isEmpty()) {
            owner.gifCategories.addAll(wallpapers);
            // The same list object is shared, not copied; GifListFragment's categories tab reuses
            // it while it is non-empty instead of fetching again.
            AppConfig.pendingGifCategories = owner.gifCategories;
            owner.showEmpty(false);
            owner.setupGifsAdapter();
            return;
        }
        // Reached on a failed load and also on a successful load that returned no categories.
        owner.showEmpty(true);
    }

    @Override
    public final void onItemClick(int pos, String type) {
        if ("cats".equals(type)) {
            GifCategoriesFragment owner = this.owner;
            AppConfig.gifTitle = ((CategoryItem2) owner.gifCategories.get(pos)).title;
            AppConfig.wallpaperTitle = ((CategoryItem2) owner.gifCategories.get(pos)).id;
            owner.appUtils.openScreen("search_gif");
        }
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.owner.getActivity().isInMultiWindowMode();
                }
                break;
            default:
                owner.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
