package app.gallery.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;

/**
 * Keeps the message details screen in step with paging: when a page becomes selected, bindMessage
 * updates the activity for that position, and scroll events are ignored.
 */
public final class MessageDetailsPageListener implements ViewPager.OnPageChangeListener {
    public final MessageDetailsActivity activity;

    public MessageDetailsPageListener(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        MessageDetailsActivity.bindMessage(this.activity, position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
