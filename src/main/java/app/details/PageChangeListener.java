/*
 * Keeps the details activity in step with the pager. Each newly selected page becomes
 * activity.position, the page's URL, name and premium flag are copied into the activity, the
 * buttons are refreshed and a view statistic is sent.
 */
package app.details;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.gesture.AppConfig;
import model.WallpaperItem;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Wallpaper4KDetailsActivity activity;

    public PageChangeListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        Log.e("scroll", "PageScrollStateChanged");
    }

    @Override
    public final void onPageSelected(int position) {
        Wallpaper4KDetailsActivity activity = this.activity;
        // position is assigned first because the three lookups below use it to index the list.
        activity.position = position;
        Log.d("Main", "Current position: " + position);

        // Update variables based on the current position
        activity.imageUrl = AppConfig.primaryHost + ((WallpaperItem)activity.wallpaperList.get(activity.position)).path;
        activity.imageName = ((WallpaperItem)activity.wallpaperList.get(activity.position)).name;
        activity.premiumState = ((WallpaperItem)activity.wallpaperList.get(activity.position)).premium;

        // Runs only after imageUrl, imageName and premiumState describe the new page.
        activity.updateButtonStates();
        // Every selection, including a return to an earlier page, sends another view statistic.
        activity.sendStatistics(activity.position, "view");
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Optionally handle scrolling
    }
}
