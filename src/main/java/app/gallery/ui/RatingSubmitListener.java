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
import model.WallpaperItem2;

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
        // A zero rating means nothing was chosen and only prompts for one. When offline, only the
        // not-connected message is shown.
        if (ratingBar.getRating() != 0.0f) {
            WallPaperDetailsActivity act = activity;
            if (act.adManager.isNetworkAvailable()) {
                String rating = String.valueOf(ratingBar.getRating());
                ProgressDialog ringProgressDialog = new ProgressDialog(act);
                ringProgressDialog.setMessage("Rating...");
                act.downloadTask = new ApiTask(new MultiRoleCallback(4, act, ringProgressDialog));
                String android_id = Settings.Secure.getString(act.getContentResolver(), "android_id");
                // The request is primaryHost + wallpaperRateUrl + item id, then device_id and rate
                // parameters. rate is the float text, e.g. "4.0" not "4". The item is read from
                // cachedGifs at the pager's current position.
                act.downloadTask.execute(new String[]{AppConfig.primaryHost + AppConfig.wallpaperRateUrl + ((WallpaperItem2) AppConfig.cachedGifs.get(act.viewPager.getCurrentItem())).id + "&device_id=" + android_id + "&rate=" + rating});
                return;
            }
            WallPaperDetailsActivity act2 = activity;
            act2.adManager.getClass();
            AppUtils.showSnackbar(act2.rootLayout, act2.getResources().getString(R.string.internet_not_connected));
            return;
        }
        WallPaperDetailsActivity act3 = activity;
        act3.adManager.getClass();
        AppUtils.showSnackbar(act3.rootLayout, act3.getResources().getString(R.string.enter_rating));
    }
}
