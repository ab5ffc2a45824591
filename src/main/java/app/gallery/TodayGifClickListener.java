/*
 * Featured-GIF click handler: passes key "today" with flags true, false, false to
 * helper.showInterstitialThen.
 */
package app.gallery;

import android.view.View;

public final class TodayGifClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TodayGifClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.helper.showInterstitialThen(0, "today", true, false, false);
    }
}
