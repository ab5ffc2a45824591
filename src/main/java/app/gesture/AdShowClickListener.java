/*
 * Handles a click in an AlertDialog: it closes the dialog, then either shows the stored AdMob
 * rewarded ad or moves straight to the owner's next step. Before any ad it clears
 * AppConfig.pageLoadFlag, calls listener.onStart and shows a non-cancelable progress dialog kept
 * in owner.progressDialog. Each branch ends in listener.onItemClick or continueAfterAd, or hands
 * that step to RewardedContentCallback once the ad is shown.
 */
package app.gesture;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MyApplication;

import app.libversion.MultiTypeCallback;

public final class AdShowClickListener implements View.OnClickListener {

        public final AlertDialog dialog;
        public final AppUtils owner;
        public final int requestCode;
        public final String placement;

        public AdShowClickListener(AppUtils adManager, AlertDialog alertDialog, int requestCode, String placement) {
            this.owner = adManager;
            this.dialog = alertDialog;
            this.requestCode = requestCode;
            this.placement = placement;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
            Context context = this.owner.getContext();
            // If the app is not in the foreground or there is no context, no progress dialog or ad
            // is tried, and the click goes straight to onItemClick.
            if (MyApplication.inForeground && context != null) {
                this.owner.progressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
                AppConfig.pageLoadFlag = false;
                this.owner.listener.onStart();
                this.owner.progressDialog.setIndeterminate(true);
                this.owner.progressDialog.setCancelable(false);
                this.owner.progressDialog.show();
                if (MyApplication.inForeground) {
                    // When gifCountFlag is set, the rewarded ad is skipped entirely, and
                    // wallpaperCountFlag alone chooses between continueAfterAd and closing the
                    // progress dialog before calling onItemClick.
                    if (!AppConfig.gifCountFlag) {
                        Context context2 = this.owner.getContext();
                        if (context2 == null) {
                            this.owner.listener.onItemClick(this.requestCode, this.placement);
                        } else if (AppConfig.rewardedAd == null || !MyApplication.inForeground) {
                            // Reached when RewardedLoadCallback has stored no ad or the app left
                            // the foreground; afterAppOpen runs, then the same wallpaperCountFlag
                            // choice as the gifCountFlag branch follows.
                            this.owner.afterAppOpen();
                            if (AppConfig.wallpaperCountFlag) {
                                this.owner.continueAfterAd(this.requestCode, this.placement);
                                return;
                            }
                            AppUtils.dismissDialog(this.owner.progressDialog);
                            this.owner.listener.onItemClick(this.requestCode, this.placement);
                        } else {
                            // Attached before show so that dismissal or a show failure reaches
                            // RewardedContentCallback; context2 must be an Activity for the cast.
                            AppConfig.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this.owner, this.requestCode, this.placement));
                            Activity activity = (Activity) context2;
                            AppConfig.rewardedAd.show(activity, new MultiTypeCallback(this.owner, 9));
                        }
                    } else if (AppConfig.wallpaperCountFlag) {
                        this.owner.continueAfterAd(this.requestCode, this.placement);
                    } else {
                        AppUtils.dismissDialog(this.owner.progressDialog);
                        this.owner.listener.onItemClick(this.requestCode, this.placement);
                    }
                } else {
                    AppUtils.dismissDialog(this.owner.progressDialog);
                    this.owner.listener.onItemClick(this.requestCode, this.placement);
                }
            } else {
                this.owner.listener.onItemClick(this.requestCode, this.placement);
            }
        }

}
