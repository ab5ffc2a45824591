package app.gallery;

import android.os.Build;

import java.util.ArrayList;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.listener.ItemClickListener;
import app.listener.ItemClickListener2;
import app.listener.LoadCallback;
import app.listener.ResultsListener;
import app.model.CategoryItem2;
import app.model.GifItem;
import app.model.RecentItem;

/**
 * One class serves several callbacks. The position chooses which branch each callback runs, so
 * each role gets its own instance.
 */
public final class WallpaperItemListener implements ItemClickListener, ResultsListener, LoadCallback, ItemClickListener2 {
	public final int position;
	public final WallpaperController controller;

	public WallpaperItemListener(WallpaperController controller, int i) {
		this.position = i;
		this.controller = controller;
	}

	@Override
	public final void onItemClick(int i, String str) {
		// The "reward" tag matches the one passed to showRewarded in onItemSelected. Any other tag
		// takes the category path.
		if (str.equals("reward")) {
			if (AppConfig.pageLoadFlag) {
				// This records the item last chosen in onItemSelected, so that method must run
				// first.
				AppConfig.recentWallpapers.add(new RecentItem(this.controller.selectedId, this.controller.selectedUrl));
			}
			WallpaperController.openDetails(this.controller, i);
		} else {
			AppConfig.gifTitle = ((CategoryItem2) this.controller.categoryItems.get(i)).title;
			AppConfig.wallpaperTitle = ((CategoryItem2) this.controller.categoryItems.get(i)).id;
			this.controller.appUtils.logEvent("search_gif");
		}
	}

	@Override
	public final void onStart() {
		switch (this.position) {
			case 0:
				if (Build.VERSION.SDK_INT >= 24) {
					this.controller.getActivity().isInMultiWindowMode();
					int i = AppConfig.loadCount;
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void onResultsLoaded(boolean success, ArrayList arrayList) {
		WallpaperController controller = this.controller;
		switch (this.position) {
			case 1:
				controller.progressBar.setVisibility(4);
				// The progress bar is hidden before the empty check, so it never stays visible
				// after a failed or empty load.
				if (!success || arrayList.isEmpty()) {
					controller.showEmpty(true);
					return;
				}
				// Results are appended rather than replaced, so repeated loads add to the existing
				// list.
				controller.gifItems.addAll(arrayList);
				if (controller.sortType.equals("POPULAR")) {
					// The global refers to the same list object, so later additions to gifItems
					// also appear there.
					AppConfig.favoriteGifs = controller.gifItems;
				} else if (controller.sortType.equals("MOSTRATE")) {
					AppConfig.favoriteWallpapers = controller.gifItems;
				}
				controller.showEmpty(false);
				controller.showGifs();
				return;
			default:
				controller.progressBar.setVisibility(4);
				if (!success || arrayList.isEmpty()) {
					controller.showEmpty(true);
					return;
				}
				controller.categoryItems.addAll(arrayList);
				AppConfig.pendingWallpapers = controller.categoryItems;
				controller.showEmpty(false);
				controller.showCategories();
				return;
		}
	}

	@Override
	public final void onItemSelected(int i) {
		boolean isUnlocked;
		switch (this.position) {
			case 3:
				WallpaperController wallpaperController = this.controller;
				wallpaperController.lockStatus = ((GifItem) wallpaperController.gifItems.get(i)).lockStatus;
				WallpaperController wallpaperController2 = this.controller;
				wallpaperController2.selectedId = ((GifItem) wallpaperController2.gifItems.get(i)).id;
				WallpaperController wallpaperController3 = this.controller;
				wallpaperController3.selectedUrl = ((GifItem) wallpaperController3.gifItems.get(i)).url;
				AppUtils appUtils = wallpaperController3.appUtils;
				String str = wallpaperController3.selectedId;
				appUtils.getClass();
				isUnlocked = AppUtils.isUnlocked(str, wallpaperController3.selectedUrl);
				// Only lockStatus 1 locks an item, and even then the item opens directly if
				// AppUtils reports it as unlocked.
				if (wallpaperController3.lockStatus != 1 || isUnlocked) {
					WallpaperController.openDetails(wallpaperController3, i);
					return;
				} else {
					wallpaperController3.appUtils.showRewarded(i, "reward");
					return;
				}
			default:
				WallpaperController wallpaperController4 = this.controller;
				isUnlocked = AppConfig.gifRateFlag;
				wallpaperController4.appUtils.showInterstitial(i, "cats", true, true, isUnlocked);
				return;
		}
	}
}
