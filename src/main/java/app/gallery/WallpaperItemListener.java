/*
 * Callback for GifListFragment whose position field selects its role. onLoaded appends a finished
 * load to the fragment's GIF list (position 1) or category list (others), caches it in AppConfig
 * and refreshes the view. onItemClick(int) either opens a GIF or starts an ad flow, tagging it
 * "reward" or "cats". onItemClick(int, String) acts on that tag.
 */
package app.gallery;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.LoadCallback;
import listener.ResultsListener;
import model.CategoryItem2;
import model.GifItem;
import model.RecentItem;

public final class WallpaperItemListener implements ItemClickListener, ResultsListener, LoadCallback, ItemClickListener2 {
	/**
	 * Role selector: 1 loads GIFs, 3 handles GIF clicks, 0 checks multi-window mode on start, and
	 * other values load categories or handle category clicks.
	 */
	public final int position;
	public final GifListFragment controller;

	public WallpaperItemListener(GifListFragment controller, int position) {
		this.position = position;
		this.controller = controller;
	}

	@Override
	public final void onItemClick(int i, String str) {
		// The "reward" tag matches the one passed to showRewarded in onItemClick(int). Any other tag
		// takes the category path.
		if (str.equals("reward")) {
			if (AppConfig.pageLoadFlag) {
				// This records the item last chosen in onItemClick(int), so that method must run
				// first.
				AppConfig.recentGifs.add(new RecentItem(this.controller.selectedId, this.controller.selectedUrl));
			}
			GifListFragment.openDetails(this.controller, i);
		} else {
			// The category's title and id are stored in AppConfig globals before the "search_gif"
			// screen is opened.
			AppConfig.gifTitle = ((CategoryItem2) this.controller.categories.get(i)).title;
			AppConfig.wallpaperTitle = ((CategoryItem2) this.controller.categories.get(i)).id;
			this.controller.adManager.openScreen("search_gif");
		}
	}

	@Override
	public final void onStart() {
		switch (this.position) {
			case 0:
				if (Build.VERSION.SDK_INT >= 24) {
					this.controller.getActivity().isInMultiWindowMode();
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void onLoaded(boolean success, ArrayList arrayList) {
		GifListFragment controller = this.controller;
		switch (this.position) {
			case 1:
				controller.progressBar.setVisibility(View.INVISIBLE);
				// The progress bar is hidden first. A failed or empty load shows the empty view
				// and leaves the list unchanged.
				if (!success || arrayList.isEmpty()) {
					controller.setEmptyVisible(true);
					return;
				}
				// Results are appended, so repeated loads add to earlier items.
				controller.gifs.addAll(arrayList);
				if (controller.listType.equals("POPULAR")) {
					// The cache holds the same list object as gifs, so later additions to gifs
					// also appear in the cache.
					AppConfig.popularGifCache = controller.gifs;
				} else if (controller.listType.equals("MOSTRATE")) {
					AppConfig.mostRatedGifCache = controller.gifs;
				}
				controller.setEmptyVisible(false);
				controller.showGifs();
				return;
			default:
				controller.progressBar.setVisibility(View.INVISIBLE);
				if (!success || arrayList.isEmpty()) {
					controller.setEmptyVisible(true);
					return;
				}
				controller.categories.addAll(arrayList);
				// This is the same shared reference, so the global follows later changes to
				// categories.
				AppConfig.pendingGifCategories = controller.categories;
				controller.setEmptyVisible(false);
				controller.setCategoryAdapter();
				return;
		}
	}

	@Override
	public final void onItemClick(int i) {
		boolean isUnlocked;
		switch (this.position) {
			case 3:
				GifListFragment wallpaperController = this.controller;
				wallpaperController.lockStatus = ((GifItem) wallpaperController.gifs.get(i)).type;
				GifListFragment wallpaperController2 = this.controller;
				wallpaperController2.selectedId = ((GifItem) wallpaperController2.gifs.get(i)).id;
				GifListFragment wallpaperController3 = this.controller;
				wallpaperController3.selectedUrl = ((GifItem) wallpaperController3.gifs.get(i)).url;
				AppUtils appUtils = wallpaperController3.adManager;
				String str = wallpaperController3.selectedId;
				appUtils.getClass();
				isUnlocked = AppUtils.isUnlocked(str, wallpaperController3.selectedUrl);
				// Opens directly unless the item's type is 1 and AppUtils.isUnlocked is false. For
				// example, type 1 and still locked leads to the reward prompt for index i.
				if (wallpaperController3.lockStatus != 1 || isUnlocked) {
					GifListFragment.openDetails(wallpaperController3, i);
					return;
				} else {
					wallpaperController3.adManager.showRewardPrompt(i, "reward");
					return;
				}
			default:
				GifListFragment wallpaperController4 = this.controller;
				// Any other role passes the index with tag "cats", and onItemClick(int, String)
				// treats every tag other than "reward" as a category click.
				isUnlocked = AppConfig.gifRateFlag;
				wallpaperController4.adManager.showInterstitialThen(i, "cats", true, true, isUnlocked);
				return;
		}
	}
}
