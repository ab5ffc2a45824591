package app.gallery.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import model.WallpaperItem2;

import java.util.ArrayList;

// ViewPager.OnPageChangeListener for wallpaper detail swipe navigation
public final class WallpaperPageListener implements ViewPager.OnPageChangeListener {

    public final WallPaperDetailsActivity activity;

    public WallpaperPageListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // no-op
    }

    /**
     * Uses the pager's current item, not position, to index AppConfig.cachedWallpapers. id and url are
     * assigned before the icon and menu updates. rating and viewCount must parse as numbers, or
     * NumberFormatException is thrown.
     */
    @Override
    public final void onPageSelected(int position) {
        WallPaperDetailsActivity act = activity;
        int current = act.viewPager.getCurrentItem();
        ArrayList cached = AppConfig.cachedWallpapers;

        act.wallpaperId = ((WallpaperItem2) cached.get(current)).id;
        act.wallpaperUrl = ((WallpaperItem2) cached.get(current)).url;
        act.updateFavouriteIcon();
        act.updateMenuVisibility(current);

        act.ratingBar.setRating(Float.parseFloat(((WallpaperItem2) cached.get(current)).rating));
        String views = ((WallpaperItem2) cached.get(current)).views;
        act.viewsText.setText(AppUtils.formatCount(Double.parseDouble(views)));
        act.tagsText.setText(((WallpaperItem2) cached.get(current)).tags);
        act.loadViews(current);
    }
}
