/*
 * Handles list clicks, reward actions and load results for the wallpaper-by-category screen,
 * writing into the activity's fields and views. A click on a locked type 1 item opens a reward
 * prompt; a "reward" action given to onItemClick(int, String) opens the same details screen an
 * unlocked click does. mode decides what onStart does. When nothing is loaded yet, mode 1 clears
 * the category's stored rows and shows the progress bar. onLoaded later hides the bar and either
 * appends results or shows the empty view.
 */
package app.gallery.ui;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

import java.util.ArrayList;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import listener.LoadCallback2;
import model.RecentItem;

public final class WallpaperCategoryCallbacks implements ItemClickListener, LoadCallback2, ItemClickListener2 {
    public final WallpaperByCatActivity activity;
    public final int mode;

    public WallpaperCategoryCallbacks(WallpaperByCatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int pos) {
        // The chosen item's type, id and url are kept on the activity so that onItemClick can still
        // use them after the reward prompt.
        activity.type = activity.wallpapers.get(pos).type;
        activity.id = activity.wallpapers.get(pos).id;
        activity.url = activity.wallpapers.get(pos).url;

        // isUnlocked receives both id and url; only type 1 items depend on its answer, and every
        // other type opens directly.
        boolean unlocked = AppUtils.isUnlocked(activity.id, activity.url);

        if (activity.type == 1 && !unlocked) {
            activity.appUtils.showRewardPrompt(pos, "reward");
        } else {
            WallpaperByCatActivity.openDetails(activity, pos);
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.isInMultiWindowMode();
                }
                return;
            default:
                // Stored rows are cleared only when nothing is loaded yet, so a restart with
                // wallpapers in memory leaves both the list and the database as they are.
                if (activity.wallpapers.size() == 0) {
                    DatabaseHelper databaseHelper = activity.database;
                    String catid = activity.categoryId;
                    // Escape quotes so the id cannot break out of the SQL literal
                    String safeCatId = catid == null ? null : catid.replace("'", "''");
                    databaseHelper.execSql("delete from 'catlist' where cid= '" + safeCatId + "'");
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    @Override
    public final void onItemClick(int position, String action) {
        // Any action other than "reward" is ignored.
        if (action.equals("reward")) {
            if (AppConfig.pageLoadFlag) {
                String id = activity.id;
                String url = activity.url;
                // recentGifs gets the id and url saved by the earlier onItemClick(int), so that
                // call must come first.
                AppConfig.recentGifs.add(new RecentItem(id, url));
            }
            WallpaperByCatActivity.openDetails(activity, position);
        }
    }

    @Override
    public final void onLoaded(boolean success, ArrayList itemArray) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // When success is false the size check is skipped, so itemArray is never touched then.
        // Items are appended to wallpapers rather than replacing them, so repeated loads grow the
        // list.
        if (success && itemArray.size() > 0) {
            activity.wallpapers.addAll(itemArray);
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.refreshAdapter();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
