/*
 * Reacts to a failed banner load on an ad row by starting a MAX native ad load into that same
 * row's container. The adapter it was built with decides whose nativeAdLoader field is overwritten
 * and which code is passed to NativeAdListener: 2 for WallpaperAdapter2, 1 otherwise.
 */
package app.wallpaper;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.gesture.AppConfig;

/**
 * Listens on GifAdapter's (or WallpaperAdapter2's) banner. On a load failure, it loads a MAX native ad into this holder's
 * container instead and replaces the adapter's loader.
 */
public final class AdFailReloadListener extends AdListener {
    public final RecyclerView.Adapter adapter;
    public final AdViewHolder2 viewHolder;

    public AdFailReloadListener(RecyclerView.Adapter adapter, AdViewHolder2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The container is captured before branching, so both paths fill the same ad row that held
        // the failed banner.
        final FrameLayout frameLayout = viewHolder.adContainer;
        if (this.adapter instanceof WallpaperAdapter2) {
            WallpaperAdapter2 wallpaperAdapter = (WallpaperAdapter2) this.adapter;
            wallpaperAdapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, wallpaperAdapter.context);
            wallpaperAdapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(wallpaperAdapter, frameLayout, 2));
            wallpaperAdapter.nativeAdLoader.loadAd();
            return;
        }
        // Any adapter that is not a WallpaperAdapter2 is cast to GifAdapter, so building this
        // listener with another adapter type throws ClassCastException here.
        GifAdapter gifAdapter = (GifAdapter) this.adapter;
        gifAdapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, gifAdapter.context);
        gifAdapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(gifAdapter, frameLayout, 1));
        gifAdapter.nativeAdLoader.loadAd();
    }
}
