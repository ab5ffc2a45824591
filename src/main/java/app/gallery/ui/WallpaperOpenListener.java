/*
 * Opens the 4K wallpaper details screen for a tapped item, passing the list, the position and the
 * image type as extras. Before starting, it stores the list in AppConfig.loadedList when listType
 * is 1 and in AppConfig.pendingList otherwise, and turns AppConfig.showAds off.
 */
package app.gallery.ui;

import android.content.Context;
import android.content.Intent;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.wallpaper.ItemClickCallback;

import java.io.Serializable;
import java.util.List;

// ItemClickCallback that stores the list and opens it in the 4K wallpaper details screen
public final class WallpaperOpenListener implements ItemClickCallback {

    public int listType;
    public Object mainActivity;
    public String imgType;

    /**
     * The no-argument constructor leaves mainActivity and imgType null, so mainActivity must be
     * assigned before onItemSelected runs.
     */
    public WallpaperOpenListener() {
        this.listType = 1;
    }

    public WallpaperOpenListener(Activity_TopMain activity, int listType, String imgType) {
        this.mainActivity = activity;
        this.listType = listType;
        this.imgType = imgType;
    }

    @Override
    public final void onItemSelected(List list, int position) {
        if (listType == 1) {
            AppConfig.loadedList = list;
        } else {
            AppConfig.pendingList = list;
        }
        Activity_TopMain act = (Activity_TopMain) mainActivity;
        act.getClass();
        AppConfig.showAds = false;
        Intent intent = new Intent(act, Wallpaper4KDetailsActivity.class);
        intent.putExtra("POSITION", position);
        // The list is cast to Serializable for the extra, so a list that is not Serializable
        // throws ClassCastException here, after AppConfig has already been updated.
        intent.putExtra("array", (Serializable) list);
        intent.putExtra("imgType", imgType);
        safeStartActivity(act, intent);
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
