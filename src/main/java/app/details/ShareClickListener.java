package app.details;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;

import app.gesture.AppUtils;
import app.model.WallpaperItem;

public final class ShareClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public ShareClickListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Wallpaper4KDetailsActivity activity = this.activity;

        activity.wallpaperHelper.getClass();
        if (AppUtils.isNetworkAvailable(activity)) {
            // Statistics are sent before the cache check, so a share served from the cache still
            // counts.
            activity.sendStatistics(activity.position, "share");
            // Images are cached as image_<position>.png, e.g. image_3.png for position 3, and
            // reused if present. Any other type is treated as a GIF.
            if (((WallpaperItem)activity.wallpaperList.get(activity.position)).type.equals("image")) {
                String fileName = "image_" + activity.position + ".png";
                File cacheFile = new File(activity.getExternalCacheDir(), fileName);
                if (cacheFile.exists()) {
                    activity.shareImageFile(cacheFile, "image/png");
                } else {
                    String url = activity.imageUrl;
                    com.bumptech.glide.o_2 request = com.bumptech.glide.b_2.b(activity)
                            .c(activity)
                            .a()
                            .E(url);
                    // WallpaperCacheTarget writes under this same name, so a later share of this
                    // position finds the file.
                    request.B(new WallpaperCacheTarget(activity, fileName), null, request, com.bumptech.glide.d_2.H);
                }
            } else {
                // GIFs are cached under AppUtils.getFileName of the URL, which matches the name
                // GifDownloadListener kind 0 writes.
                String gifFileName = AppUtils.getFileName(activity.imageUrl);
                File cacheFile = new File(activity.getExternalCacheDir(), gifFileName);
                if (cacheFile.exists()) {
                    activity.shareImageFile(cacheFile, "image/gif");
                } else {
                    String gifUrl = activity.imageUrl;
                    com.bumptech.glide.b_2.b(activity)
                            .c(activity)
                            .l(gifUrl.replace(" ", "%20"))
                            .C(new GifDownloadListener(activity, gifFileName, 0))
                            .G();
                }
            }
        }
    }
}
