/*
 * Keeps the GIF details screen in step with the pager. When a page is selected, it copies that
 * entry's id and url from AppConfig.cachedGifs onto the activity. It then refreshes the favourite
 * icon, menu, rating bar, view count and tags, and records a view. Every field comes from the same
 * cachedGifs entry, so that list must still match the pager's pages.
 */
package app.gallery.ui;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;

import app.gesture.AppConfig;
import app.gesture.AppUtils;

public final class GifPageChangeListener implements ViewPager.OnPageChangeListener{
    public final GIFsDetailsActivity activity;

    public GifPageChangeListener(GIFsDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int pos) {
        // This uses the pager's current item rather than the pos argument to pick the entry from
        // cachedGifs.
        int currentPage = activity.viewPager.getCurrentItem();
        activity.itemId = AppConfig.cachedGifs.get(currentPage).id;
        activity.itemUrl = AppConfig.cachedGifs.get(currentPage).url;
        activity.updateFavouriteIcon();
        activity.updateMenuForItem(currentPage);


        activity.ratingBar.setRating(Float.parseFloat(AppConfig.cachedGifs.get(currentPage).rating));

        String views = AppConfig.cachedGifs.get(currentPage).views;
        TextView textView = activity.viewsText;


        // A views string that is not a number makes parseDouble throw NumberFormatException, as
        // parseFloat does for rating above.
        Double viewCount = Double.parseDouble(views);
        textView.setText(AppUtils.formatCount(viewCount));



        activity.tagsText.setText(AppConfig.cachedGifs.get(currentPage).tags);
        activity.recordView(currentPage);
    }
}
