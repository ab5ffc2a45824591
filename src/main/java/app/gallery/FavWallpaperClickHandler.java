/*
 * Routes taps on favorite wallpapers for FavWallpapersFragment, serving both as the adapter's
 * listener and as the AppUtils callback. A tap records the item's type, id and url on the
 * fragment, then opens the details screen. The exception is an item of reward type 1 that
 * AppUtils.isUnlocked reports as still locked; for that item a rewarded prompt tagged "reward" is
 * shown. The "reward" result opens the same position, first adding the item to
 * AppConfig.recentGifs when AppConfig.pageLoadFlag is set.
 */
package app.gallery;

import android.os.Build;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import model.RecentItem;

public final class FavWallpaperClickHandler implements ItemClickListener, ItemClickListener2 {
    public final FavWallpapersFragment fragment;

    public FavWallpaperClickHandler(FavWallpapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos) {
        FavWallpapersFragment fragment = this.fragment;
        // Id and name are stored on the fragment so onItemClick(int, String), which gets only the position, can
        // record the unlocked item.
        fragment.rewardType = fragment.favWallpapers.get(pos).type;
        fragment.wallpaperId = fragment.favWallpapers.get(pos).id;
        fragment.wallpaperName = fragment.favWallpapers.get(pos).url;
        boolean unlocked = AppUtils.isUnlocked(fragment.wallpaperId, fragment.wallpaperName);
        // Locked items need a rewarded ad before they open
        if (fragment.rewardType != 1 || unlocked) {
            FavWallpapersFragment.openDetails(fragment, pos);
        } else {
            fragment.adManager.showRewardPrompt(pos, "reward");
        }
    }

    @Override
    public final void onItemClick(int pos, String type) {
        if (type.equals("reward")) {
            FavWallpapersFragment fragment = this.fragment;
            if (AppConfig.pageLoadFlag) {
                AppConfig.recentGifs.add(new RecentItem(fragment.wallpaperId, fragment.wallpaperName));
            }
            FavWallpapersFragment.openDetails(fragment, pos);
        }
    }

    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            this.fragment.getActivity().isInMultiWindowMode();
        }
    }
}
