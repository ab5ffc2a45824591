/*
 * Loads and at once shows an AppLovin rewarded ad for one request. Earning the reward sets
 * AppConfig.pageLoadFlag to true, the flag AdShowClickListener clears. Hiding, a load failure or a
 * display failure continues with listener.onItemClick using the stored requestCode and placement.
 */
package app.gesture;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedAdListener implements MaxRewardedAdListener {

        public final MaxRewardedAd rewardedAd;
        public final int requestCode;
        public final String placement;
        public final AppUtils owner;

        public RewardedAdListener(AppUtils adManager, MaxRewardedAd maxRewardedAd, int requestCode, String placement) {
            this.owner = adManager;
            this.rewardedAd = maxRewardedAd;
            this.requestCode = requestCode;
            this.placement = placement;
        }

        @Override
        public final void onAdClicked(MaxAd ad) {
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public final void onUserRewarded(MaxAd ad, MaxReward maxReward) {
            AppConfig.pageLoadFlag = true;
        }

        @Override
        public final void onRewardedVideoStarted(MaxAd ad) {
        }

        @Override
        public final void onRewardedVideoCompleted(MaxAd ad) {
        }

        @Override
        public final void onAdHidden(MaxAd ad) {
            // onItemClick runs after the ad closes whether or not the reward was earned; only
            // pageLoadFlag records the reward.
            this.owner.listener.onItemClick(this.requestCode, this.placement);
        }

        @Override
        public final void onAdLoaded(MaxAd ad) {
            // If the ad reports not ready after loading, nothing is shown and this listener takes
            // no further step.
            if (this.rewardedAd.isReady()) {
                this.rewardedAd.showAd();
            }
        }

        @Override
        public final void onAdLoadFailed(String str, MaxError maxError) {
            this.owner.listener.onItemClick(this.requestCode, this.placement);
        }

        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
            this.owner.listener.onItemClick(this.requestCode, this.placement);
        }

}
