/*
 * Callback shared by CategoriesFragment's helpers, with index choosing what onStart does.
 * onItemClick takes a position in the adapter's list, finds the category with the same id in the
 * fragment's own list, and starts WallpaperByCatActivity with that category's cid and cname.
 */
package app.gallery;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.safedk.android.utils.Logger;

import listener.ItemClickListener;
import model.CategoryItem;

public final class CategoryItemListener implements ItemClickListener {
	/**
	 * With 0, onStart only calls isInMultiWindowMode on API 24 and up. Any other value shows the
	 * fragment's progress bar.
	 */
	public final int index;
	public final CategoriesFragment fragment;

	public CategoryItemListener(CategoriesFragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position, String type) {
		// The position indexes the adapter's list, which can differ from fragment.categories, so
		// the lookup goes by id.
		String categoryId = ((CategoryItem) this.fragment.categoryAdapter.categories.get(position)).id;
		// Stays 0 when no id matches, so an unmatched click opens the first category.
		int found = 0;
		for (int i = 0; i < this.fragment.categories.size(); i++) {
			if (categoryId.equals(((CategoryItem) this.fragment.categories.get(i)).id)) {
				found = i;
				break;
			}
		}
		Intent intent = new Intent(this.fragment.getActivity(), WallpaperByCatActivity.class);
		intent.putExtra("cid", ((CategoryItem) this.fragment.categories.get(found)).id);
		intent.putExtra("cname", ((CategoryItem) this.fragment.categories.get(found)).name);
		safeStartActivity(this.fragment, intent);
	}

	@Override
	public final void onStart() {
		switch (this.index) {
			case 0:
				if (Build.VERSION.SDK_INT >= 24) {
					this.fragment.getActivity().isInMultiWindowMode();
					return;
				}
				return;
			default:
				this.fragment.progressBar.setVisibility(View.VISIBLE);
				return;
		}
	}

	/**
	 * Logs the call, then starts the activity unless the intent is null.
	 */
	public static void safeStartActivity(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}
}
