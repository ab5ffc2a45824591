/*
 * Glide target that applies a loaded bitmap as the device wallpaper. It closes the progress dialog
 * first and scales the bitmap to the display's pixel size. On API 24 and up it passes target as
 * the WallpaperManager which-flags. A follow-up is posted two seconds later only after a
 * successful set.
 */
package app.details;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperSetTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    /**
     * This is passed as setBitmap's which argument: 1 is FLAG_SYSTEM, 2 is FLAG_LOCK and 3 is
     * both. It is ignored below API 24.
     */
    public final int target;

    public WallpaperSetTarget(Wallpaper4KDetailsActivity activity, int target) {
        super();
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Wallpaper4KDetailsActivity activity = this.activity;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // The dialog is dismissed before the work starts, so it closes even if setting fails.
        // onLoadFailed also dismisses it.
        activity.progressDialog.dismiss();

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // The bitmap is scaled to exactly width by height, so its aspect ratio is not kept.
            // For example, 2000x2000 on a 1080x2340 display becomes 1080x2340.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.suggestDesiredDimensions(width, height);
                wallpaperManager.setBitmap(resizedBitmap, null, true, target);
            } else {
                wallpaperManager.setBitmap(resizedBitmap);
            }
            new Handler().postDelayed(new androidx.lifecycle.DelayedFollowUp(this, 3), 2000);
        } catch (IOException e) {
            e.printStackTrace();
            activity.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "setWallpaper", e.toString());
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onLoadCleared(Drawable cachedResource) {
    }
}
