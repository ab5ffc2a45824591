package app.gallery.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.core.view.inputmethod.AppExitRunnable;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.bumptech.glide.Glide;

/**
 * Runs on its own thread at exit when the image disk cache is large (ClickHandler kind 1): clears
 * the cache, then hands the exit callback to the main thread.
 */
public final class AdViewHolder implements Runnable {
    public final MyApplication app;
    public final AppExitRunnable callback;

    public AdViewHolder(int kind, MyApplication app, AppExitRunnable callback) {
        this.app = app;
        this.callback = callback;
    }

    @Override
    public void run() {
        // clearDiskCache must not run on the main thread.
        Glide.get(app).clearDiskCache();
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
