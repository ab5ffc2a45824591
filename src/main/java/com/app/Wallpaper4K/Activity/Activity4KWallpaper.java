/*
 * Hosts a tabbed pager screen that opens on the page given by the "viewpager_pos" extra. The pager
 * and the TabLayout are linked both ways: swipes move the tab indicator and tab taps move the
 * pager. Calls to the AppUtils helper are gated by AppConfig flags, and any banner or native views
 * found at creation are released in onDestroy.
 */
package com.app.Wallpaper4K.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.tabs.TabLayout;

import app.details.SectionsPagerAdapter;
import app.details.TabPagerSync;

import app.libversion.MultiTypeCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

import app.gesture.AppUtils;
import app.gesture.AppConfig;

public class Activity4KWallpaper extends AppCompatActivity {

    /**
     * Taken from the "viewpager_pos" extra in onCreate; a missing extra gives 0, the first page.
     */
    public int viewPagerPosition = 0 ;

    public LinearLayout adView;
    public FrameLayout adPlaceholder;
    public AppUtils adHelper;
    /**
     * Static, so it is shared by every instance; onCreate sets it to true before the pager setup
     * reads it.
     */
    public static boolean tabsEnabled;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, makes every resource and string lookup of this activity
        // go through the context from ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabsEnabled = true;

        setContentView(R.layout.activity_4kwallpaper);

        // Initialize our helper class instance
        adHelper = new AppUtils(this, new MultiTypeCallback(this, 1));

        // The viewpager position
        viewPagerPosition = getIntent().getIntExtra("viewpager_pos", 0);

        // preloadAds runs only while AppConfig.gifCountFlag is false.
        if (!AppConfig.gifCountFlag)
            adHelper.preloadAds();

        AppUtils.setupStatusBar(getWindow());

        adHelper.applyWindowStyle(getWindow());

        Toolbar toolbar = findViewById(R.id.toolbar_4kwall);
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar on the line above; requireNonNull
        // throws at once if it is still null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The banner views are looked up only when gifLoadFlag is false, so otherwise both fields
        // stay null and onDestroy skips them.
        if (!AppConfig.gifLoadFlag) {
            adView = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            if (adHelper != null && adView != null && adPlaceholder != null) {
                adHelper.loadBanner(adView, adPlaceholder);
            }
        }

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), 0);

        ViewPager mViewPager = findViewById(R.id.container_4kwall);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Must follow setAdapter, because the pager has no pages to select until an adapter is
        // attached.
        mViewPager.setCurrentItem(viewPagerPosition);

        if (tabsEnabled) {
            // Keeps two pages on each side of the current one alive, so nearby tabs are not
            // rebuilt on every swipe.
            mViewPager.setOffscreenPageLimit(2);

            TabLayout tabLayout = findViewById(R.id.tabs_4kwall);

            mViewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(tabLayout)
            );

            tabLayout.addOnTabSelectedListener(new TabPagerSync(mViewPager));
        } else
            mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (adHelper != null) {
            if (adView != null)
                adHelper.destroyBanner(adView);

            if (adPlaceholder != null)
                adHelper.destroyNative(adPlaceholder);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
