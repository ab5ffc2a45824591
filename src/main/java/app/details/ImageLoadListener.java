/*
 * Glide request listener for pager pages. Its only work is to set the page's progress bar to GONE,
 * and it always returns false so Glide carries on as usual. ImagePagerAdapter uses kind 0. For any
 * other kind, the failure path also logs through the activity of the adapter, cast to
 * GifPagerAdapter.
 */
package app.details;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import app.gallery.ui.GifPagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the progress bar once a page image loads. Kind 0 expects a Drawable; any other kind
 * expects a GifDrawable and a GifPagerAdapter.
 */
public final class ImageLoadListener implements RequestListener {
    /**
     * kind picks the expected resource class. adapter is read only when a load with a non-zero
     * kind fails.
     */
    public final int kind;
    public final PagerAdapter adapter;
    public final ProgressBar progressBar;

    public ImageLoadListener(PagerAdapter adapter, ProgressBar bar, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        progressBar = bar;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Hide the progress bar on resource ready
        int kind = this.kind;
        View progressBar = this.progressBar;
        switch (kind) {
            case 0: {
                // If the resource is not of the kind's expected class, this cast throws
                // ClassCastException before the bar is hidden.
                Drawable resourceDrawable = (Drawable) resource;
                progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                GifDrawable resourceDrawable = (GifDrawable) resource;
                progressBar.setVisibility(View.GONE);
            }
        }
        // false lets Glide still deliver the resource to the target, so the ImageView shows it.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        int kind = this.kind;
        View progressBar = this.progressBar;
        
        switch (kind) {
            // For kind 0, a failed load leaves the progress bar visible and logs nothing.
            case 0:

                break;
            default: {
                GifPagerAdapter adapter = (GifPagerAdapter) this.adapter;
                // Log the error and hide the progress bar
                adapter.activity.appHelper.logError("GIFsDetailsActivity", "ImagePagerAdapter", e.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        }
        // false passes the failure on to the request's target as usual.
        return false;
    }
}
