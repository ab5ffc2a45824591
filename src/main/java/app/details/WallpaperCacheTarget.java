/*
 * Glide target that writes a loaded bitmap as a PNG into the external cache under fileName, then
 * shares that file as image/png. ShareClickListener passes the image_<id>.png name it checks
 * before loading, so later shares of the same item reuse the written file.
 */
package app.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperCacheTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public WallpaperCacheTarget(Wallpaper4KDetailsActivity activity, String fileName) {
        super();
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        String name = fileName;
        Wallpaper4KDetailsActivity activity = this.activity;
        activity.getClass();
        File file;
        try {
            file = new File(activity.getExternalCacheDir(), name);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            activity.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "saveBitmapToCache", e.toString());
            // After an IOException the file is treated as absent and nothing is shared. The error
            // is logged under saveBitmapToCache.
            file = null;
        }
        if (file != null) {
            activity.shareImageFile(file, "image/png");
        }
    }

    @Override
    public final void onLoadCleared(Drawable cachedResource) {
        // Ignore
    }
}
