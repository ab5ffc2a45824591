/*
 * Glide request listener that reacts to a finished image load by clearing the target's
 * todayGifView background. Kind 1 treats target as a HomeFragment and kind 0 does nothing. Any
 * other kind treats target as an Activity_TopMain and also re-enables the view. Both callbacks
 * return false, so Glide still delivers the resource or error to its own target as usual.
 */
package app.gallery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;

public final class ImageLoadCallback implements RequestListener {
    /**
     * Chooses the cast and action in onResourceReady; target must be of the class that kind
     * expects, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ImageLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        ((HomeFragment) this.target).todayGifView.setBackground(null);
                        break;
                }
                break;
            case 1:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        ((HomeFragment) this.target).todayGifView.setBackground(null);
                        break;
                }
                break;
            default:
                ((Activity_TopMain) this.target).todayGifView.setBackground(null);
                ((Activity_TopMain) this.target).todayGifView.setEnabled(true);
                break;
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
