/*
 * Receives the result of a Glide download of a GIF file and, depending on mode, applies it as the
 * live wallpaper or shares it. onResourceReady passes the file to handleDownloadedFile. That
 * method reads the whole file into memory through AppUtils.readFileBytes and hands the bytes on. A
 * failed load does nothing here.
 */
package app.gallery.ui;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;

import java.io.File;
import java.io.IOException;

import app.gesture.AppUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * mode 0 sets the downloaded GIF as the live wallpaper. Any other mode shares its bytes under a
 * name derived from fileName.
 */
public final class GifFileHandler implements RequestListener<File> {
    public final GIFsDetailsActivity activity;
    public final String fileName;
    public final int mode;

    public GifFileHandler(GIFsDetailsActivity activity, String fileName, int mode){
        this.mode = mode;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        handleDownloadedFile(resource);
        // Returning true tells Glide the resource was handled, so the request's target is not
        // given the file.
        return true;
    }

    /**
     * Returning false lets Glide pass the failure on to the target as usual.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) { return false; }

    public final void handleDownloadedFile(File file) {
        // Read failures are only printed in the wallpaper path. The share path also reports them
        // through appHelper.
        if (mode == 0) {
            try {
                byte[] bytes = AppUtils.readFileBytes(file);
                AppUtils.fileNameFromUrl(fileName);
                AppUtils.setGifWallpaper(activity, bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                byte[] bytes = AppUtils.readFileBytes(file);
                // The activity, the bytes and the derived name go to the activity's static
                // shareImage helper.
                GIFsDetailsActivity.shareImage(activity, bytes, AppUtils.fileNameFromUrl(fileName));
            } catch (IOException e) {
                e.printStackTrace();
                activity.appHelper.logError("GIFsDetailsActivity", "shareGIfs", e.getMessage());
            }
        }
    }
}
