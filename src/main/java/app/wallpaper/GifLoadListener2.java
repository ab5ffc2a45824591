package app.wallpaper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.engine.LoadException;
import app.request.FileCallback;
import app.source.DataSource;
import app.target.ResourceCallback;

/**
 * Listener for HomeGifViewHolder images. A ready image only sets a white background behind
 * latestImage and returns false. A failure is only logged.
 */
public final class GifLoadListener2 implements FileCallback {

    public final HomeGifViewHolder host;

    public GifLoadListener2(final HomeGifViewHolder host) {
        this.host = host;
    }

    @Override
    public boolean onResourceReady(Object r, Object model, ResourceCallback target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) r;
        host.latestImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return false;
    }

    @Override
    public void onLoadFailed(LoadException e) {
        Log.e("Glide", "Error loading GIF", e);
    }
}
