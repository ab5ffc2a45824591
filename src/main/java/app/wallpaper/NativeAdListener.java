/*
 * Receives the result of one MAX native ad load and installs the ad in a list adapter's ad slot.
 * kind chooses which adapter type the listener casts to, and with it the fields that hold the
 * current MaxAd and its loader; any kind other than 1 or 2 is treated as FavoriteAdapter. On load
 * the previous ad is destroyed through that adapter's own loader before the new one is stored.
 * Then the container is emptied and given the new ad view.
 */
package app.wallpaper;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * MAX native ad for one ad slot of a list adapter; kind says which: 1 GifAdapter, 2
 * WallpaperAdapter2, 3 FavoriteAdapter. A loaded ad replaces the adapter's previous one (which is
 * destroyed) and is shown in the slot's container. On failure the slot stays empty.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    public final RecyclerView.Adapter adapter;
    public final FrameLayout container;
    /**
     * Must match the runtime type of adapter, or the cast in onNativeAdLoaded throws
     * ClassCastException.
     */
    public final int kind;

    public NativeAdListener(RecyclerView.Adapter adapter, FrameLayout container, int kind) {
        this.adapter = adapter;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (kind) {
            case 1: {
                GifAdapter gifAdapter = (GifAdapter) adapter;
                // Destroying before replacing leaves only one live ad per adapter; the null check
                // covers the first load.
                if (gifAdapter.maxAd != null) gifAdapter.nativeAdLoader.destroy(gifAdapter.maxAd);
                gifAdapter.maxAd = ad;
                break;
            }
            case 2: {
                WallpaperAdapter2 wallpaperAdapter = (WallpaperAdapter2) adapter;
                if (wallpaperAdapter.nativeAd != null) wallpaperAdapter.nativeAdLoader.destroy(wallpaperAdapter.nativeAd);
                wallpaperAdapter.nativeAd = ad;
                break;
            }
            default: {
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) adapter;
                if (favoriteAdapter.nativeAd != null) favoriteAdapter.nativeAdLoader.destroy(favoriteAdapter.nativeAd);
                favoriteAdapter.nativeAd = ad;
                break;
            }
        }
        // Clearing first keeps only the newest ad view in the slot.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }
}
