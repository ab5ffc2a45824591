/*
 * Handles the end of an AdMob interstitial. Both outcomes clear AppConfig.interstitialAd and run
 * afterInterstitial when adShowCat or interstitialAdClick equals 1. Dismissal then closes
 * owner.loadingDialog and continues with onItemClick. A show failure retries through
 * retryAdRequest if showAfterLoad is set, else it continues with onItemClick.
 */
package app.gesture;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

        public final int requestCode;
        public final boolean showAfterLoad;
        public final String placement;
        public final AppUtils owner;

        public InterstitialContentCallback(AppUtils adManager, int requestCode, String placement, boolean showAfterLoad) {
            this.owner = adManager;
            this.requestCode = requestCode;
            this.placement = placement;
            this.showAfterLoad = showAfterLoad;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            AppUtils.dismissDialog(this.owner.loadingDialog);
            // Cleared on both outcomes, so the stored ad serves at most one show through this
            // callback.
            AppConfig.interstitialAd = null;
            if (AppConfig.adShowCat == 1 || AppConfig.interstitialAdClick == 1) {
                this.owner.afterInterstitial();
            }
            this.owner.listener.onItemClick(this.requestCode, this.placement);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            AppConfig.interstitialAd = null;
            if (AppConfig.adShowCat == 1 || AppConfig.interstitialAdClick == 1) {
                this.owner.afterInterstitial();
            }
            if (this.showAfterLoad) {
                this.owner.retryAdRequest(this.requestCode, this.placement);
            } else {
                this.owner.listener.onItemClick(this.requestCode, this.placement);
            }
        }

}
