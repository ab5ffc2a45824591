package app.wallpaper;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.gesture.AppConfig;

/**
 * Listens on GifAdapter's banner. On a load failure, it loads a MAX native ad into this holder's
 * container instead and replaces the adapter's loader.
 */
public final class AdFailReloadListener extends AdListener {
    public final GifAdapter adapter;
    public final AdViewHolder2 viewHolder;

    public AdFailReloadListener(GifAdapter adapter, AdViewHolder2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        final FrameLayout frameLayout = viewHolder.adContainer;
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.keyD, adapter.context);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(adapter, frameLayout, 1));
        adapter.nativeAdLoader.loadAd();
    }
}
