package app.details;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the pager on the tab's page. Reselecting a tab also moves the pager back to that tab's
 * page.
 */
public final class TabPagerSync implements tabs.OnTabSelectedListener{
    public final ViewPager pager;

    public TabPagerSync(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onTabSelected(tabs.TabItem tab) {
        int position = tab.position;
        pager.setCurrentItem(position);
    }

    @Override
    public final void onTabReselected(tabs.TabItem tab) {
        int position = tab.position;
        pager.setCurrentItem(position);
    }

    @Override
    public final void onTabUnselected() {
        // Do nothing
    }
}
