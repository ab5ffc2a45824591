/*
 * Sends the end of a full-screen AdMob ad back to the load callback that showed it, reading that
 * callback's fields. Both kinds continue with listener.onItemClick when the ad is dismissed; they
 * differ only when the ad fails to show.
 */
package app.gesture;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Full-screen callback for an InterstitialShowCallback (kind 0) or an AppOpenLoadCallback (kind 1). */
public final class FullScreenCallback extends FullScreenContentCallback {

        public final AdLoadCallback callback;
        public final int kind;

        public FullScreenCallback(AdLoadCallback adLoadCallback, int kind) {
            this.kind = kind;
            this.callback = adLoadCallback;
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            // Any kind other than 0 is treated as app-open, since default casts callback to
            // AppOpenLoadCallback. A kind that does not match the callback's type throws
            // ClassCastException.
            switch (this.kind) {
                case 0:
                    super.onAdFailedToShowFullScreenContent(adError);
                    InterstitialShowCallback interstitialShowCallback = (InterstitialShowCallback) this.callback;
                    // An interstitial that fails to show is retried through retryAdRequest when
                    // showAfterLoad is set; otherwise the flow continues as it does after a
                    // dismissal.
                    if (interstitialShowCallback.showAfterLoad) {
                        interstitialShowCallback.owner.retryAdRequest(interstitialShowCallback.requestCode, interstitialShowCallback.placement);
                        return;
                    } else {
                        interstitialShowCallback.owner.listener.onItemClick(interstitialShowCallback.requestCode, interstitialShowCallback.placement);
                        return;
                    }
                default:
                    super.onAdFailedToShowFullScreenContent(adError);
                    AppOpenLoadCallback appOpenLoadCallback = (AppOpenLoadCallback) this.callback;
                    AppUtils adManager = appOpenLoadCallback.owner;
                    // An app-open show failure goes to onAppOpenFailed, the same method
                    // AppOpenLoadCallback calls when loading fails, so both failures recover in
                    // one place.
                    adManager.onAppOpenFailed(appOpenLoadCallback.requestCode, appOpenLoadCallback.placement);
                    return;
            }
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            switch (this.kind) {
                case 0:
                    super.onAdDismissedFullScreenContent();
                    InterstitialShowCallback interstitialShowCallback = (InterstitialShowCallback) this.callback;
                    interstitialShowCallback.owner.listener.onItemClick(interstitialShowCallback.requestCode, interstitialShowCallback.placement);
                    return;
                default:
                    super.onAdDismissedFullScreenContent();
                    AppOpenLoadCallback appOpenLoadCallback = (AppOpenLoadCallback) this.callback;
                    AppUtils adManager = appOpenLoadCallback.owner;
                    adManager.listener.onItemClick(appOpenLoadCallback.requestCode, appOpenLoadCallback.placement);
                    return;
            }
        }

}
