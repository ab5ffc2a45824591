/*
 * Finishes the rewarded ad shown by AdShowClickListener. Both outcomes clear AppConfig.rewardedAd
 * and call afterAppOpen. Dismissal also closes owner.progressDialog and continues with
 * onItemClick. A show failure makes the same wallpaperCountFlag choice AdShowClickListener makes
 * when no rewarded ad is loaded.
 */
package app.gesture;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedContentCallback extends FullScreenContentCallback {

        public final int requestCode;
        public final String placement;
        public final AppUtils owner;

        public RewardedContentCallback(AppUtils adManager, int requestCode, String placement) {
            this.owner = adManager;
            this.requestCode = requestCode;
            this.placement = placement;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            AppUtils.dismissDialog(this.owner.progressDialog);
            // Cleared so AdShowClickListener finds no stored ad until RewardedLoadCallback
            // supplies a new one.
            AppConfig.rewardedAd = null;
            this.owner.afterAppOpen();
            this.owner.listener.onItemClick(this.requestCode, this.placement);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            AppConfig.rewardedAd = null;
            this.owner.afterAppOpen();
            if (AppConfig.wallpaperCountFlag) {
                this.owner.continueAfterAd(this.requestCode, this.placement);
            } else {
                this.owner.listener.onItemClick(this.requestCode, this.placement);
            }
        }

}
