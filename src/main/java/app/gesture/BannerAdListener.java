/*
 * Watches an AppLovin MaxAdView banner. Only onAdLoaded, onAdLoadFailed and onAdDisplayFailed do
 * anything, and the other callbacks are empty. The LinearLayout holds the banner and the
 * FrameLayout is the fallback area; on success the banner side is shown and the fallback hidden.
 */
package app.gesture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Shows the AppLovin banner on load. On any failure it hands the banner, its container and the
 * fallback to AppUtils.
 */
public final class BannerAdListener implements MaxAdViewAdListener {

        public final MaxAdView adView;
        public final FrameLayout fallbackContainer;
        public final LinearLayout bannerContainer;
        public final AppUtils owner;

        public BannerAdListener(AppUtils adManager, LinearLayout linearLayout, MaxAdView maxAdView, FrameLayout frameLayout) {
            this.owner = adManager;
            this.bannerContainer = linearLayout;
            this.adView = maxAdView;
            this.fallbackContainer = frameLayout;
        }

        @Override
        public final void onAdClicked(MaxAd ad) {
        }

        @Override
        public final void onAdCollapsed(MaxAd ad) {
        }

        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
            // Display failure and load failure share one path, so a banner that loaded but could
            // not be shown is handled the same way as one that never loaded.
            AppUtils.onAppLovinBannerFailed(this.owner, this.adView, this.bannerContainer, this.fallbackContainer);
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public final void onAdExpanded(MaxAd ad) {
        }

        @Override
        public final void onAdHidden(MaxAd ad) {
        }

        @Override
        public final void onAdLoadFailed(String str, MaxError maxError) {
            AppUtils.onAppLovinBannerFailed(this.owner, this.adView, this.bannerContainer, this.fallbackContainer);
        }

        @Override
        public final void onAdLoaded(MaxAd ad) {
            this.bannerContainer.setVisibility(View.VISIBLE);
            // Auto-refresh starts only after a successful load, and the fallback is hidden in the
            // same call so the two areas are not visible together.
            this.adView.startAutoRefresh();
            this.fallbackContainer.setVisibility(View.GONE);
        }

}
