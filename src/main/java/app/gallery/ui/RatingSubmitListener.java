/*
 * Sends the chosen rating for the current wallpaper to the server when clicked. A rating of 0
 * shows an enter-rating snackbar, and no network shows a not-connected snackbar. Otherwise an
 * ApiTask is created, stored on the activity and run with a URL built from config, the pager's
 * current item and the device's Android ID. The progress dialog is handed to the callback and is
 * not shown here.
 */
package app.gallery.ui;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.google.android.gms.internal.measurement.MultiRoleCallback;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.loader.ApiTask;

// Submit rating API call for WallPaperDetailsActivity
public final class RatingSubmitListener implements View.OnClickListener {

    public final WallPaperDetailsActivity activity;
    public final RatingBar ratingBar;

    public RatingSubmitListener(WallPaperDetailsActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        // A bar with no stars set reports 0.0, so such a click never reaches the network check.
        if (ratingBar.getRating() != 0.0f) {
            if (activity.adManager.isNetworkAvailable()) {
                String rating = String.valueOf(ratingBar.getRating());
                ProgressDialog ringProgressDialog = new ProgressDialog(activity);
                ringProgressDialog.setMessage("Rating...");
                // The task is stored in activity.ratingTask, replacing any earlier one; each click
                // that passes both checks starts a new request.
                activity.ratingTask = new ApiTask(new MultiRoleCallback(4, activity, ringProgressDialog));
                String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                // The request is primaryHost + wallpaperRateUrl + item id, then device_id and rate
                // parameters. rate is the float text, e.g. "4.0" not "4". The item is read from
                // cachedWallpapers at the pager's current position.
                activity.ratingTask.execute(new String[]{AppConfig.primaryHost + AppConfig.wallpaperRateUrl + AppConfig.cachedWallpapers.get(activity.viewPager.getCurrentItem()).id + "&device_id=" + androidId + "&rate=" + rating});
                return;
            }
            activity.adManager.getClass();
            AppUtils.showSnackbar(activity.rootLayout, activity.getResources().getString(R.string.internet_not_connected));
            return;
        }
        activity.adManager.getClass();
        AppUtils.showSnackbar(activity.rootLayout, activity.getResources().getString(R.string.enter_rating));
    }
}
