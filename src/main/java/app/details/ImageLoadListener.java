package app.details;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import app.gallery.ui.GifPagerAdapter;

import datasource.DataSource;
import gifdecoder.AnimatedDrawable;
import imageload.ResourceCallback;
import imagerequest.FileCallback;
import loadengine.LoadException;

/**
 * Hides the progress bar once a page image loads. Kind 0 expects a Drawable; any other kind
 * expects an AnimatedDrawable and a GifPagerAdapter.
 */
public final class ImageLoadListener implements FileCallback {
    public final int kind;
    public final PagerAdapter adapter;
    public final ProgressBar progressBar;

    public ImageLoadListener(PagerAdapter adapter, ProgressBar bar, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        progressBar = bar;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ResourceCallback target, DataSource dataSource, boolean isFirstResource) {
        // Hide the progress bar on resource ready
        int kind = this.kind;
        View progressBar = this.progressBar;
        switch (kind) {
            case 0: {
                Drawable resourceDrawable = (Drawable) resource;
                progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                AnimatedDrawable resourceDrawable = (AnimatedDrawable) resource;
                progressBar.setVisibility(View.GONE);
            }
        }
        return false;
    }

    @Override
    public final void onLoadFailed(LoadException e) {
        int kind = this.kind;
        View progressBar = this.progressBar;
        
        // For kind 0, a failure leaves the progress bar visible. Other kinds log the error and
        // hide the bar.
        switch (kind) {
            case 0:

                break;
            default: {
                // This cast throws unless a kind other than 0 is only ever used with a
                // GifPagerAdapter.
                GifPagerAdapter adapter = (GifPagerAdapter) this.adapter;
                // Log the error and hide the progress bar
                adapter.activity.wallpaperHelper.logError("GIFsDetailsActivity", "ImagePagerAdapter", e.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
