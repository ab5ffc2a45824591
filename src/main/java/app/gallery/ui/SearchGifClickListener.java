package app.gallery.ui;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchGIFActivity;

import java.util.ArrayList;

import listener.ItemClickListener;
import listener.ResultsListener;

/**
 * The search screen's callbacks, one role per mode as SearchGIFActivity builds them: 0 the ad
 * helper's listener, 1 the search load.
 */
public final class SearchGifClickListener implements ItemClickListener, ResultsListener {
    public final SearchGIFActivity activity;
    public final int mode;

    public SearchGifClickListener(SearchGIFActivity activity, int mode) {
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
            SearchGIFActivity.openDetails(activity, position, activity.gifList);
        }
    }

    @Override
    public void onLoaded(boolean success, ArrayList items) {
        activity.progressBar.setVisibility(View.GONE);
        if (success && items.size() > 0) {
            activity.gifList.addAll(items);
            activity.showEmptyState(false);
            activity.populateGifs(activity.gifList);
        } else {
            activity.showEmptyState(true);
        }
    }
}
