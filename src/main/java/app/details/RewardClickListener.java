/*
 * Handles a download click. With no network, nothing happens. A premium item (premiumState 1) that
 * is not marked opens the reward prompt for the current position, and any other item downloads
 * directly.
 */
package app.details;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.gesture.AppUtils;

public final class RewardClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public RewardClickListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Wallpaper4KDetailsActivity activity = this.activity;
        activity.wallpaperHelper.getClass();
        if (AppUtils.isNetworkAvailable(activity))
            if (activity.premiumState == 1 && !activity.isMarked)
                activity.wallpaperHelper.showRewardPrompt(activity.position, "reward");
            else
                activity.downloadWallpaper();
    }
}
