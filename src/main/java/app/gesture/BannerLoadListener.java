/*
 * Tracks an AdMob AdView banner placed in a LinearLayout. A load only makes the container visible.
 * A failure tears the banner down and moves on to a replacement through showBannerAd or
 * showBannerFallback, using the FrameLayout.
 */
package app.gesture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerLoadListener extends AdListener {

        public final AdView adView;
        public final FrameLayout fallbackContainer;
        public final LinearLayout container;
        public final String placement;
        public final AppUtils owner;

        public BannerLoadListener(AppUtils adManager, LinearLayout linearLayout, String placement, AdView adView, FrameLayout frameLayout) {
            this.owner = adManager;
            this.container = linearLayout;
            this.placement = placement;
            this.adView = adView;
            this.fallbackContainer = frameLayout;
        }

        @Override
        public final void onAdLoaded() {
            this.container.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // The failed AdView is destroyed, removed and its container hidden before AppUtils is
            // called again with that same container.
            this.adView.destroy();
            this.container.removeView(this.adView);
            this.container.setVisibility(View.GONE);
            // Set on every load failure, before the replacement path is chosen.
            AppConfig.cacheFlag = true;
            // With a native ad unit set, a native ad is tried through showBannerAd. Otherwise the
            // fallback banner is used.
            if (AppConfig.nativeAdUnitId != null) {
                this.owner.showBannerAd(this.fallbackContainer, this.container, this.placement);
            } else {
                this.owner.showBannerFallback(this.fallbackContainer, this.container, this.placement);
            }
        }

}
