/*
 * Keeps AppConfig.rewardedAd matched to the latest AdMob rewarded load: a success stores the ad
 * and a failure sets it to null. AdShowClickListener reads that field to decide whether to show
 * one.
 */
package app.gesture;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

        public RewardedLoadCallback(AppUtils adManager) {
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            AppConfig.rewardedAd = null;
        }

        @Override
        public final void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            AppConfig.rewardedAd = rewardedAd;
        }

}
