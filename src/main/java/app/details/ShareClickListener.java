package app.details;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;

import app.gesture.AppUtils;
import model.WallpaperItem;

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
            // Images are cached as image_<id>.png, e.g. image_9001.png for the item with id 9001, and
            // reused if present. Any other type is treated as a GIF.
            if (((WallpaperItem)activity.wallpaperList.get(activity.position)).type.equals("image")) {
                String fileName = "image_" + ((WallpaperItem)activity.wallpaperList.get(activity.position)).id + ".png";
                File cacheFile = new File(activity.getExternalCacheDir(), fileName);
                if (cacheFile.exists()) {
                    activity.shareImageFile(cacheFile, "image/png");
                } else {
                    String url = activity.imageUrl;
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity)
                            .asBitmap()
                            .load(url);
                    // WallpaperCacheTarget writes under this same name, so a later share of this
                    // item finds the file.
                    request.into(new WallpaperCacheTarget(activity, fileName));
                }
            } else {
                // GIFs are cached under AppUtils.fileNameFromUrl of the URL, which matches the name
                // GifDownloadListener kind 0 writes.
                String gifFileName = AppUtils.fileNameFromUrl(activity.imageUrl);
                File cacheFile = new File(activity.getExternalCacheDir(), gifFileName);
                if (cacheFile.exists()) {
                    activity.shareImageFile(cacheFile, "image/gif");
                } else {
                    String gifUrl = activity.imageUrl;
                    com.bumptech.glide.Glide.with(activity)
                            .download(gifUrl.replace(" ", "%20"))
                            .listener(new GifDownloadListener(activity, gifFileName, 0))
                            .submit();
                }
            }
        }
    }
}
