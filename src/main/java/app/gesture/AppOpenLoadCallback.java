/*
 * Loads an AdMob app-open ad and shows it right away. On load it dismisses owner.loadingDialog,
 * stores the ad in owner.appOpenAd and attaches a kind-1 FullScreenCallback. Dismissal then
 * continues with onItemClick, and a show failure goes to onAppOpenFailed, the same handler a load
 * failure uses.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        public final int requestCode;

        public final String placement;

        public final Context context;

        public final AppUtils owner;

        public AppOpenLoadCallback(AppUtils adManager, int requestCode, String placement, boolean showAfterLoad, Context context) {
            this.owner = adManager;
            this.requestCode = requestCode;
            this.placement = placement;
            this.context = context;
        }

        @Override
        public final void onAdLoaded(AppOpenAd appOpenAd) {
            AppUtils.dismissDialog(this.owner.loadingDialog);
            this.owner.appOpenAd = appOpenAd;
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
            // In the background the stored ad is not shown and the flow continues at once; context
            // must be an Activity for the show cast.
            if (MyApplication.inForeground) {
                this.owner.appOpenAd.show((Activity) this.context);
            } else {
                this.owner.listener.onItemClick(this.requestCode, this.placement);
            }
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            this.owner.onAppOpenFailed(this.requestCode, this.placement);
        }

}
