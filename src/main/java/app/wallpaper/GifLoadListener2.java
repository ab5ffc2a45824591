/*
 * Glide listener for a HomeGifViewHolder's latest image. When the drawable is ready, it sets that
 * view's background to white, and on failure it logs the error under the "Glide" tag. Both methods
 * return false, so Glide still applies the resource or error drawable to the target itself.
 */
package app.wallpaper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoadListener2 implements RequestListener<Drawable> {

    public final HomeGifViewHolder host;

    public GifLoadListener2(final HomeGifViewHolder host) {
        this.host = host;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        host.latestImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("Glide", "Error loading GIF", e);
        return false;
    }
}
