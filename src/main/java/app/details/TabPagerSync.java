/*
 * Moves the ViewPager to the index of whichever tab is selected or reselected, so tab order must
 * match page order.
 */
package app.details;

import androidx.viewpager.widget.ViewPager;

public final class TabPagerSync implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener{
    public final ViewPager pager;

    public TabPagerSync(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        int position = tab.getPosition();
        pager.setCurrentItem(position);
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // A reselect repeats the same jump. ViewPager clamps an index beyond its adapter's count
        // to the last page.
        int position = tab.getPosition();
        pager.setCurrentItem(position);
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // Do nothing
    }
}
