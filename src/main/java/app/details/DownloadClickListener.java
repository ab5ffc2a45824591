/*
 * Starts a download of the current page's wallpaper on click, but only with network. Images go
 * through Glide as a Bitmap to ImageTarget mode 0, and anything else is fetched as a raw file for
 * GifDownloadListener kind 1.
 */
package app.details;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.gesture.AppUtils;
import model.WallpaperItem;

public final class DownloadClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public DownloadClickListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Wallpaper4KDetailsActivity activity = this.activity;

        // getClass() on a null wallpaperHelper throws NullPointerException before the network
        // check runs.
        activity.wallpaperHelper.getClass();
        if (AppUtils.isNetworkAvailable(activity)) {
            if (((WallpaperItem)activity.wallpaperList.get(activity.position)).type.equals("image")) {
                String url = activity.imageUrl;
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(url);
                request.into(new ImageTarget(activity, 0));
            } else {
                String url = activity.imageUrl;
                // Spaces become %20 only in the request URL. The listener receives the unencoded
                // imageUrl and derives the saved name from it.
                com.bumptech.glide.Glide.with(activity)
                        .download(url.replace(" ", "%20")).listener(new GifDownloadListener(activity, url, 1)).submit();
            }
            // The statistic is sent as soon as the request starts, not when it completes.
            activity.sendStatistics(activity.position, "download");
        }
    }
}
