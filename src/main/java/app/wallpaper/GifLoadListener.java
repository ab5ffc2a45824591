/*
 * Glide request listener for a GIF row. When the image is ready, it gives the holder's image view
 * a white background; when loading fails, it logs the error under the tag "Glide".
 */
package app.wallpaper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoadListener implements RequestListener<Drawable> {
     public final GifViewHolder holder;

    public GifLoadListener(GifViewHolder holder) {
         this.holder = holder;
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.wallImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Returning false lets Glide go on and set the image on its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("Glide", "Error loading GIF", e);
        // Returning false leaves the failure to Glide's normal handling.
        return false;
    }
}
