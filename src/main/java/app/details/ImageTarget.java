/*
 * Glide target for a bitmap of the current wallpaper, with the action chosen by mode. Mode 0 saves
 * it to storage as a JPEG and posts a follow-up one second later. Any other mode ignores the
 * bitmap and calls activity.downloadBitmap with 1 on API 24 and up, or 0 below.
 * DownloadClickListener creates mode 0.
 */
package app.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public final Wallpaper4KDetailsActivity activity;

    public ImageTarget(Wallpaper4KDetailsActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleBitmap(Bitmap bitmap) {
        int mode = this.mode;
        Wallpaper4KDetailsActivity activity = this.activity;

        switch (mode) {
            case 0:
                // The file name is the current time in milliseconds plus ".jpg", so 1234 gives
                // "1234.jpg" and repeated downloads of one image make separate files.
                Wallpaper4KDetailsActivity.saveImageToStorage(activity, bitmap, "jpg", System.currentTimeMillis() + ".jpg");
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.lifecycle.DelayedFollowUp(this, 1), 1000);
                break;
            default:
                // VERSION_CODES.N is API level 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.downloadBitmap(1);
                } else {
                    activity.downloadBitmap(0);
                }
                break;
        }
    }

    
        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            switch (mode) {
                case 0: {
                    handleBitmap(resource);
                    return;
                }
                default: {
                    handleBitmap(resource);
                    return;
                }
            }
        }
    

    

    
        @Override
        public final void onLoadCleared(Drawable cachedResource) {
            // Clear resources if needed
        }
    
}
