/*
 * Receives a GIF file downloaded by Glide and handles it by kind. Kind 0 copies it into the
 * external cache and shares it, kind 1 saves its bytes to storage and schedules a follow-up, and
 * any other kind sets it as a GIF wallpaper. onResourceReady passes each successful download to
 * handleGifFile, and failures are left to Glide. ShareClickListener creates kind 0 and
 * DownloadClickListener creates kind 1.
 */
package app.details;

import android.os.Handler;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.gesture.AppUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifDownloadListener implements RequestListener<File> {
    public final int kind;
    public final Wallpaper4KDetailsActivity activity;
    /**
     * For kind 0 this is a bare cache file name. For kind 1 it is the full source URL.
     */
    public final String fileName;

    
        public GifDownloadListener(Wallpaper4KDetailsActivity activity, String fileName, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.fileName = fileName;
        }
    

    public final void handleGifFile(File file) {
        int kind = this.kind;
        Wallpaper4KDetailsActivity activity = this.activity;
        String fileName = this.fileName;
        
        switch (kind) {
            case 0:
                {
                    activity.getClass();
                    File outputFile;
                    
                    try {
                        // The copy uses the bare fileName in the external cache directory, which
                        // is the path ShareClickListener checks before downloading, so a later
                        // share reuses this file.
                        outputFile = new File(activity.getExternalCacheDir(), fileName);
                        try (FileInputStream inputStream = new FileInputStream(file);
                                FileOutputStream outputStream = new FileOutputStream(
                                        outputFile
                                )) {
                            // Copies 1024 bytes at a time until read signals end of stream.
                            // Try-with-resources closes both streams even when a write throws.
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "saveFileToCache", e.toString());
                        // Setting outputFile to null after an IOException makes the check below
                        // skip sharing. The error is logged under saveFileToCache.
                        outputFile = null;
                    }
                    if (outputFile != null) {
                        activity.shareImageFile(outputFile, "image/gif");
                    }
                    return;
                }
            case 1:
                try {
                    byte[] gifData = AppUtils.readFileBytes(file);
                    // For kind 1, fileName holds the full URL passed by DownloadClickListener, and
                    // the stored name comes from AppUtils.fileNameFromUrl of it.
                    Wallpaper4KDetailsActivity.saveImageToStorage(activity, gifData, "gif", AppUtils.fileNameFromUrl(fileName));
                    // The follow-up is posted explicitly to the main looper, one second later, and
                    // only if the save returned without an IOException.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.lifecycle.DelayedFollowUp(this, 2), 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "downloadGIF", e.toString());
                }
                return;
            default:
                try {
                    byte[] gifData = AppUtils.readFileBytes(file);
                    AppUtils.fileNameFromUrl(fileName);
                    AppUtils.setGifWallpaper(activity, gifData);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "setGif", e.toString());
                }
        }
    }

    
        @Override
        public final boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            switch (kind) {
                case 0: {
                    handleGifFile(resource);
                    return true;
                }
                case 1: {
                    handleGifFile(resource);
                    return true;
                }
                default: {
                    handleGifFile(resource);
                    return true;
                }
            }
        }
    

    
        @Override
        public final boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide. Nothing is copied, saved, shared
            // or logged for a failed download.
            return false;
        }
    
}
