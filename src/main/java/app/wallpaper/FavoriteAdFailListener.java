/*
 * Handles a failed banner load in a FavoriteAdapter ad row by putting a new MAX native ad loader
 * on the adapter and loading into that row's container.
 */
package app.wallpaper;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.gesture.AppConfig;

public final class FavoriteAdFailListener extends AdListener {
    public final FavoriteAdapter adapter;
    public final FavoriteAdViewHolder holder;

    public FavoriteAdFailListener(FavoriteAdapter adapter, FavoriteAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        final FrameLayout frameLayout = holder.adContainer;
        // Overwrites any loader the adapter held. The code 3 matches the value FavoriteAdapter
        // passes for its own native loads.
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, adapter.context);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(adapter, frameLayout, 3));
        adapter.nativeAdLoader.loadAd();
    }
}
