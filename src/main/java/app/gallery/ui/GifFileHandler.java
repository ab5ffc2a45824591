package app.gallery.ui;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;

import java.io.File;
import java.io.IOException;

import app.gesture.AppUtils;
import engine.LoadException;
import request.FileCallback;
import source.DataSource;
import target.ResourceCallback;

/**
 * mode 0 saves the downloaded file to the gallery. Any other mode shares its bytes under a name
 * derived from fileName.
 */
public final class GifFileHandler implements FileCallback {
    public final GIFsDetailsActivity activity;
    public final String fileName;
    public final int mode;

    public GifFileHandler(GIFsDetailsActivity activity, String fileName, int mode){
        this.mode = mode;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ResourceCallback target, DataSource dataSource, boolean isFirstResource) {
        handleDownloadedFile((File) resource);
        return true;
    }

    @Override
    public final void onLoadFailed(LoadException e) {}

    public final void handleDownloadedFile(File file) {
        // Read failures are only printed in the save path. The share path also reports them
        // through appHelper.
        if (mode == 0) {
            try {
                byte[] bytes = AppUtils.readFileBytes(file);
                AppUtils.toFileName(fileName);
                AppUtils.saveToGallery(activity, bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                byte[] bytes = AppUtils.readFileBytes(file);
                GIFsDetailsActivity.shareImage(activity, bytes, AppUtils.toFileName(fileName));
            } catch (IOException e) {
                e.printStackTrace();
                activity.appHelper.logError("GIFsDetailsActivity", "shareGIfs", e.getMessage());
            }
        }
    }
}
