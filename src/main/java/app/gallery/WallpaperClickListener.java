/*
 * Wallpaper-button click handler: passes key "4kwall" to helper.showInterstitialThen, with the
 * last flag read from AppConfig.gifRateFlag at click time.
 */
package app.gallery;

import android.view.View;

import app.gesture.AppConfig;

public final class WallpaperClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public WallpaperClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.helper.showInterstitialThen(0, "4kwall", true, true, AppConfig.gifRateFlag);
    }
}
