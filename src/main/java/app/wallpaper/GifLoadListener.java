package app.wallpaper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Sets a white background behind the holder's image and returns false. Errors are only logged.
 */
public final class GifLoadListener implements g0.f_2 {
     public final GifViewHolder holder;

    public GifLoadListener(GifViewHolder holder) {
         this.holder = holder;
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public boolean a(Object resource, Object model, h0.f_2 target, r.a_2 dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the resource is not a Drawable.
        Drawable resource1 = (Drawable) resource;
        holder.wallImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return false;
    }

    @Override
    public void j(t.e0 e) {
        Log.e("Glide", "Error loading GIF", e);
    }
}
