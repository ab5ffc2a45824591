/*
 * Preloads an AdMob interstitial into AppConfig.interstitialAd and limits retries with
 * owner.retryCount, which a successful load resets to 0.
 */
package app.gesture;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.lifecycle.DelayedFollowUp;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AppUtils owner;

        public InterstitialLoadCallback(AppUtils adManager) {
            this.owner = adManager;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            AppConfig.interstitialAd = interstitialAd;
            this.owner.retryCount = 0;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // retry up to two times, five seconds apart
            if (this.owner.retryCount < 2) {
                new Handler().postDelayed(new DelayedFollowUp(this, 4), 5000);
                this.owner.retryCount++;
                return;
            }
            // Reached when retryCount is already 2, for example on the third failure in a row with
            // no success between; the stored ad is set to null.
            AppConfig.interstitialAd = null;
        }

}
