/*
 * Featured-image click handler: sends the same "today" call as TodayGifClickListener, so both
 * views behave alike.
 */
package app.gallery;

import android.view.View;

public final class TodayImageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TodayImageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.helper.showInterstitialThen(0, "today", true, false, false);
    }
}
