/*
 * Reacts to tab selection in one of two ways chosen by mode. Mode 0 shows GIFActivity's ads layout
 * only on the first tab; any other mode applies the selected tab's position to the target pager.
 */
package app.gallery.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import com.google.android.material.tabs.TabLayout;

import app.gesture.AppConfig;

public final class PageSelectListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public PageSelectListener(KeyEvent.Callback target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // For any mode other than 0, target must be a ViewPager, or the cast below throws
        // ClassCastException.
        if (this.mode == 0) {
            int pos = tab.getPosition();
            // When gifLoadFlag is false, the ads layout is left as it is.
            if (AppConfig.gifLoadFlag) {
                if (pos == 0) {
                    GIFActivity.adsLayout.setVisibility(View.VISIBLE);
                } else {
                    GIFActivity.adsLayout.setVisibility(View.GONE);
                }
            }
        } else {
            ((ViewPager) this.target).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }
}
