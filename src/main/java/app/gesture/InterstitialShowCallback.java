/*
 * Loads an AdMob interstitial and shows it right away. On load it dismisses owner.loadingDialog
 * and attaches a kind-0 FullScreenCallback that reads this object's requestCode, placement and
 * showAfterLoad. It then shows the ad on the context, which must be an Activity.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialShowCallback extends InterstitialAdLoadCallback {

        public final int requestCode;
        public final boolean showAfterLoad;
        public final Context context;
        public final String placement;
        public final AppUtils owner;

        public InterstitialShowCallback(AppUtils adManager, int requestCode, String placement, boolean showAfterLoad, Context context) {
            this.owner = adManager;
            this.requestCode = requestCode;
            this.placement = placement;
            this.showAfterLoad = showAfterLoad;
            this.context = context;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            AppUtils.dismissDialog(this.owner.loadingDialog);
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
            interstitialAd.show((Activity) this.context);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // If showAfterLoad is set, the request goes to retryAdRequest and the loading dialog
            // is left as it is here. If not, the dialog is closed and the flow continues with
            // onItemClick.
            if (this.showAfterLoad) {
                this.owner.retryAdRequest(this.requestCode, this.placement);
            } else {
                AppUtils.dismissDialog(this.owner.loadingDialog);
                this.owner.listener.onItemClick(this.requestCode, this.placement);
            }
        }

}
