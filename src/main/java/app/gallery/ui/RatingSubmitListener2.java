/*
 * Submits the user's rating for the GIF currently shown in the details pager. A zero rating or a
 * missing network connection only shows a snackbar on the activity's background layout. Otherwise
 * an ApiTask is started with a URL whose query carries the item id, the device's Android id and
 * the rating.
 */
package app.gallery.ui;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.google.android.gms.internal.measurement.MultiRoleCallback;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.loader.ApiTask;

public final class RatingSubmitListener2 implements View.OnClickListener{
    public final GIFsDetailsActivity activity;
    public final RatingBar ratingBar;

    public RatingSubmitListener2(GIFsDetailsActivity activity, RatingBar ratingBar){
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        float rating = ratingBar.getRating();

        // A rating of exactly 0.0 is treated as no rating chosen.
        if (rating == 0.0f) {
            CoordinatorLayout coordinatorLayout = activity.backgroundLayout;
            String errorStr = activity.getResources().getString(R.string.enter_rating);

            AppUtils.showSnackbar(coordinatorLayout, errorStr);

        } else if (activity.appHelper.isNetworkAvailable()) {
            // String.valueOf on the float gives text such as "3.5" or "4.0", which becomes the
            // rate parameter.
            String rate = String.valueOf(ratingBar.getRating());

            // The dialog is created here and handed to the MultiRoleCallback; this method does not
            // show it.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Rating...");

            // The new task replaces activity.ratingTask, so the activity can reach only the latest
            // rating request.
            ApiTask apiTask = new ApiTask(new MultiRoleCallback(2, activity, progressDialog));
            activity.ratingTask = apiTask;

            // The "android_id" key is Settings.Secure.ANDROID_ID, the per-device id sent as
            // device_id.
            String device_id = Settings.Secure.getString(activity.getContentResolver(), "android_id");

            // The id comes from the pager's current item, so the rating goes to the page on screen
            // when the button is pressed.
            String url = AppConfig.primaryHost + AppConfig.gifRateUrl + AppConfig.cachedGifs.get(activity.viewPager.getCurrentItem()).id + "&device_id=" + device_id + "&rate=" + rate;
            activity.ratingTask.execute(url);

        } else {
            CoordinatorLayout coordinatorLayout = activity.backgroundLayout;
            String errorStr = activity.getResources().getString(R.string.internet_not_connected);

            AppUtils.showSnackbar(coordinatorLayout, errorStr);


        }
    }
}
