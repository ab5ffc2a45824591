/*
 * Preloads an AppLovin interstitial. A successful load publishes the ad in
 * AppConfig.maxInterstitialAd, and a failed load clears that field and calls afterAdFailure.
 * Clicks, display, hiding and display failures do nothing here.
 */
package app.gesture;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAdListener implements MaxAdListener {

        public final MaxInterstitialAd interstitialAd;
        public final AppUtils owner;

        public InterstitialAdListener(AppUtils adManager, MaxInterstitialAd maxInterstitialAd) {
            this.owner = adManager;
            this.interstitialAd = maxInterstitialAd;
        }

        @Override
        public final void onAdClicked(MaxAd ad) {
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public final void onAdHidden(MaxAd ad) {
        }

        @Override
        public final void onAdLoaded(MaxAd ad) {
            // Set only on a successful load; here it is cleared only on a load failure.
            AppConfig.maxInterstitialAd = this.interstitialAd;
        }

        @Override
        public final void onAdLoadFailed(String str, MaxError maxError) {
            AppConfig.maxInterstitialAd = null;
            this.owner.afterAdFailure();
        }

        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        }

}
