package app.gallery.ui;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchWallActivity;

import java.util.ArrayList;

import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.LoadCallback2;

/**
 * The wallpaper search screen's callbacks, one role per mode as SearchWallActivity builds them:
 * 0 the ad helper's listener, 1 the search load, 2 the taps on results.
 */
public final class SearchWallClickListener implements ItemClickListener, LoadCallback2, ItemClickListener2 {
    public final SearchWallActivity activity;
    public final int mode;

    public SearchWallClickListener(SearchWallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.isInMultiWindowMode();
                }
                return;
            default:
                activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, String tag) {
        // Only a finished reward ad opens the item it was shown for.
        if (tag.equals("reward")) {
            SearchWallActivity.openDetails(activity, position);
        }
    }

    @Override
    public void onLoaded(boolean success, ArrayList items) {
        activity.progressBar.setVisibility(View.GONE);
        if (success && items.size() > 0) {
            activity.wallList.addAll(items);
            activity.noItemView.setVisibility(View.GONE);
            activity.populateWalls();
        } else {
            activity.noItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        SearchWallActivity.openDetails(activity, position);
    }
}
