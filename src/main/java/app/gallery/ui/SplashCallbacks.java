/*
 * Drives the splash screen through callbacks from ad and data loading. onResult copies thirteen
 * fetched lists into AppConfig and records success in loaded. onItemClick then either opens the
 * main screen, retries after five seconds, or opens a category screen. initAds starts the ad SDKs,
 * turns AppConfig.adsInterMode into flags, sets up ad formats and finally calls initWindow, which
 * onAdInspectorClosed also calls. The mode given at construction matters only to onStart.
 */
package app.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.SplashStepListener;
import app.ui.TaskRunner;

import java.util.ArrayList;

// SplashActivity callback implementations and initialization
public final class SplashCallbacks implements ItemClickListener, OnAdInspectorClosedListener, SplashStepListener {

    /**
     * Selects the onStart branch: 0 checks multi-window mode on API 24 and above, 2 and 3 log a
     * start step, and other values do nothing.
     */
    public final int mode;
    public final SplashActivity activity;

    public SplashCallbacks(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        SplashActivity act = activity;
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    act.isInMultiWindowMode();
                }
                break;
            case 2:
                act.adManager.getClass();
                AppUtils.logStep("start", "s1");
                break;
            case 3:
                act.adManager.showMessage("...");
                act.adManager.getClass();
                AppUtils.logStep("start", "s2");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResult(boolean success,
            ArrayList latestGifs, ArrayList popularGifs, ArrayList mostRatedGifs,
            ArrayList todayGifs, ArrayList wallGifs, ArrayList liveGifs,
            ArrayList messageGifs, ArrayList festMessageGifs, ArrayList recGmGifs,
            ArrayList recGnGifs, ArrayList hrecMessageGifs, ArrayList gmMessageGifs,
            ArrayList gnMessageGifs) {
        SplashActivity act = activity;
        if (success) {
            // addAll appends, so a second successful result adds duplicates to lists that are
            // already filled.
            AppConfig.latestGifs.addAll(latestGifs);
            AppConfig.popularGifs.addAll(popularGifs);
            AppConfig.mostRatedGifs.addAll(mostRatedGifs);
            AppConfig.todayGifs.addAll(todayGifs);
            AppConfig.wallGifs.addAll(wallGifs);
            AppConfig.liveGifs.addAll(liveGifs);
            AppConfig.messageGifs.addAll(messageGifs);
            AppConfig.festMessageGifs.addAll(festMessageGifs);
            AppConfig.recGmGifs.addAll(recGmGifs);
            AppConfig.recGnGifs.addAll(recGnGifs);
            AppConfig.hrecMessageGifs.addAll(hrecMessageGifs);
            AppConfig.gmMessageGifs.addAll(gmMessageGifs);
            AppConfig.gnMessageGifs.addAll(gnMessageGifs);
            act.loaded = true;
            return;
        }
        // loaded decides in onItemClick whether the main screen opens or a delayed TaskRunner is
        // posted.
        act.loaded = false;
    }

    @Override
    public final void onItemClick(int code, String message) {
        SplashActivity act = activity;
        // Only categoryId "0" leads to the main screen; any other id opens the category list with
        // that id and name as the cid and cname extras.
        if (act.categoryId.equals("0")) {
            if (act.loaded) {
                AppConfig.premiumFlag = true;
                Intent intent = new Intent(act, Activity_TopMain.class);
                safeStartActivity(act, intent);
                act.finish();
            } else {
                // When data has not loaded, a TaskRunner of kind 1 is posted to run after 5000 ms
                // on the current thread's looper, and the splash stays open in the meantime.
                new Handler().postDelayed(new TaskRunner(act, 1), 5000L);
            }
        } else {
            Intent intent = new Intent(act, WallpaperByCatActivity.class);
            intent.putExtra("cid", act.categoryId);
            intent.putExtra("cname", act.categoryName);
            safeStartActivity(act, intent);
            act.finish();
        }
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError error) {
        SplashActivity act = activity;
        act.initWindow();
    }

    public final void initAds() {
        SplashActivity act = activity;

        act.getClass();
        // Mobile ads are initialized only when networkFlag is set and refreshFlag is not yet set.
        // InitCompleteListener kind 0 sets refreshFlag when it completes, so a later call skips
        // this step.
        if (AppConfig.networkFlag && !AppConfig.refreshFlag) {
            MobileAds.initialize(act, new InitCompleteListener(act, 0));
        }

        // The AppLovin SDK is set up on every call, with the mediation provider and fixed privacy
        // settings applied before initializeSdk.
        AppLovinSdk sdk = AppLovinSdk.getInstance(act);
        sdk.setMediationProvider("max");
        AppLovinPrivacySettings.setHasUserConsent(true, act);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, act);
        AppLovinPrivacySettings.setDoNotSell(true, act);
        AppLovinSdk.initializeSdk(act, new SdkInitListener(act));

        // Each character of the flag string switches one setting
        for (int i = 0; i < AppConfig.adsInterMode.length(); ++i) {
            // A flag is true only for the character '1'. A string shorter than ten characters
            // leaves the later settings untouched, and characters past index 9 are never read.
            switch (i) {
                case 0:
                    AppConfig.adsEnabled = AppConfig.adsInterMode.charAt(0) == '1';
                    break;
                case 1:
                    AppConfig.gifRateFlag = AppConfig.adsInterMode.charAt(1) == '1';
                    break;
                case 2:
                    AppConfig.wallpaperRateFlag = AppConfig.adsInterMode.charAt(2) == '1';
                    break;
                case 3:
                    AppConfig.gifCountFlag = AppConfig.adsInterMode.charAt(3) == '1';
                    break;
                case 4:
                    AppConfig.wallpaperCountFlag = AppConfig.adsInterMode.charAt(4) == '1';
                    break;
                case 5:
                    // Index 5 is a digit, not a flag. For example, '3' gives adCounter 3, which
                    // sets both gifDownloadFlag and showBanner, while '2' sets only
                    // gifDownloadFlag. Neither flag is ever reset to false here. A non-digit
                    // throws NumberFormatException.
                    AppConfig.adCounter = Integer.parseInt(String.valueOf(AppConfig.adsInterMode.charAt(5)));
                    if (AppConfig.adCounter > 0) {
                        AppConfig.gifDownloadFlag = true;
                    }

                    if (AppConfig.adCounter == 1 || AppConfig.adCounter == 3) {
                        AppConfig.showBanner = true;
                    }
                    break;
                case 6:
                    AppConfig.gifLoadFlag = AppConfig.adsInterMode.charAt(6) == '1';
                    break;
                case 7:
                    AppConfig.wallpaperLoadFlag = AppConfig.adsInterMode.charAt(7) == '1';
                    break;
                case 8:
                    AppConfig.liveLoadFlag = AppConfig.adsInterMode.charAt(8) == '1';
                    break;
                case 9:
                    Integer.parseInt(String.valueOf(AppConfig.adsInterMode.charAt(9)));
                    break;
                default:
                    break;
            }
        }

        // Ad formats are set up only when adShowCat is 1. If gifCountFlag or liveLoadFlag is set,
        // only the banner is initialized; otherwise interstitial, rewarded and banner are all
        // initialized.
        if (AppConfig.adShowCat == 1) {
            boolean bannerOnly = AppConfig.gifCountFlag || AppConfig.liveLoadFlag;
            if (bannerOnly) {
                act.adManager.initBanner();
            } else {
                act.adManager.initInterstitial();
                act.adManager.initRewarded();
                act.adManager.initBanner();
            }
        }
        // initWindow runs whether or not any ad format was set up.
        act.initWindow();
    }

    /**
     * Same guard as in ClickHandler: logs a fixed line, drops a null intent, and otherwise starts
     * the activity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
