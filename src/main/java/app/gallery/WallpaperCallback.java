package app.gallery;

import android.os.Build;
import android.view.View;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.LoadCallback2;
import model.RecentItem;
import model.WallpaperItem2;

import java.util.ArrayList;

/**
 * One class serves three roles chosen by mode, matching how WallpaperFragment builds it: 0 for the
 * reward ad helper, 1 for the content load task, 2 for adapter item clicks.
 */
public final class WallpaperCallback implements ItemClickListener, LoadCallback2, ItemClickListener2 {
    public final WallpaperFragment fragment;
    public final int mode;

    public WallpaperCallback(WallpaperFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                // REWARD
                if (Build.VERSION.SDK_INT >= 24) {
                    fragment.getActivity().isInMultiWindowMode();
                }
                break;
            default:
                // Progress is shown and the cache cleared only while the list is still empty. For
                // the latest tab the table is emptied so onLoaded can refill it with fresh rows.
                if (fragment.wallpapers.size() == 0) {
                    if (fragment.position == 0) {
                        // Latest tab: clear the cached latest table before a fresh load
                        fragment.database.execSql("delete from 'latest'");
                    }
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onLoaded(boolean isLoaded, ArrayList outputArrayList) {
        // Progress is hidden on every outcome, success or failure.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // A failed load and a successful one with no items both end on the empty view. Every
        // element must be a WallpaperItem2, or the cast throws.
        if (isLoaded && outputArrayList.size() > 0) {
            // Only the latest tab refills the table that onStart emptied; the other tabs sort it.
            for (int i = 0; fragment.position == 0 && i < outputArrayList.size(); i++) {
                fragment.database.insertWallpaper((WallpaperItem2) outputArrayList.get(i));
            }
            fragment.wallpapers.addAll(outputArrayList);
            fragment.setupAdapter();
        } else {
            fragment.showEmpty(true);
        }
    }

    @Override
    public void onItemClick(int paramInt, String paramString) {
        // Only the "reward" tag passed to showRewardPrompt in onItemClick opens the item. selectedId and
        // selectedPath still hold the values set there.
        if (paramString.equals("reward")) {
            if (AppConfig.pageLoadFlag) {
                AppConfig.recentGifs.add(new RecentItem(fragment.selectedId, fragment.selectedPath));
            }
            WallpaperFragment.openDetails(fragment, paramInt);
        }
    }

    @Override
    public void onItemClick(int paramInt) {
        // The selection is stored on the fragment before any ad is shown, because onItemClick(int, String)
        // reads it after the ad. paramInt must be a valid index into wallpapers.
        fragment.selectedType = ((WallpaperItem2) fragment.wallpapers.get(paramInt)).type;
        fragment.selectedId = ((WallpaperItem2) fragment.wallpapers.get(paramInt)).id;
        fragment.selectedPath = ((WallpaperItem2) fragment.wallpapers.get(paramInt)).url;
        boolean isContained = AppUtils.isUnlocked(fragment.selectedId, fragment.selectedPath);

        if (fragment.selectedType == 1 && !isContained) {
            // Locked item: show the reward ad before opening it
            fragment.rewardAds.showRewardPrompt(paramInt, "reward");
        } else {
            WallpaperFragment.openDetails(fragment, paramInt);
        }
    }
}
