package androidx.lifecycle;

import android.widget.Toast;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.details.GifDownloadListener;
import app.details.ImageTarget;
import app.details.WallpaperSetTarget;
import app.gesture.InterstitialLoadCallback;

/**
 * Delayed follow-ups, chosen by kind: 1 after an image is saved (ImageTarget), 2 after a GIF is
 * saved (GifDownloadListener), 3 after the wallpaper is set (WallpaperSetTarget), 4 the next
 * interstitial load attempt (InterstitialLoadCallback).
 */
public final class DelayedFollowUp implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedFollowUp(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ImageTarget target = (ImageTarget) owner;
                Toast.makeText(target.activity, "Image saved to GalleryImages", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                GifDownloadListener listener = (GifDownloadListener) owner;
                Toast.makeText(listener.activity, listener.activity.getString(R.string.gif_saved) + " to GalleryImages", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                WallpaperSetTarget target = (WallpaperSetTarget) owner;
                Toast.makeText(target.activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                ((InterstitialLoadCallback) owner).owner.initInterstitial();
        }
    }
}
