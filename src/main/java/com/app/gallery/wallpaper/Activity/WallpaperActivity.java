/*
 * Shows tabbed pages from a TabPagerAdapter in a ViewPager, opening at the tab given by the "pos"
 * extra. Pager and tabs are kept in step in both directions. A banner is loaded only when
 * AppConfig.gifLoadFlag is false and is torn down in onDestroy. The navigation items each forward
 * a screen key to AppUtils.openScreen.
 */
package com.app.gallery.wallpaper.Activity;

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

import app.gallery.ui.PageSelectListener;
import app.gallery.ui.TabPagerAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DefaultPageTransformer;
import app.libversion.MultiTypeCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WallpaperActivity extends AppCompatActivity {
    public LinearLayout adView;
    public FrameLayout adPlaceholder;
    /**
     * The ad helper here uses MultiTypeCallback code 8.
     */
    public AppUtils utils;
    public int position;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        this.utils = new AppUtils(this, new MultiTypeCallback(this, 8));
        AppUtils.setupStatusBar(getWindow());
        this.utils.applyWindowStyle(getWindow());
        this.position = getIntent().getIntExtra("pos", 0);
        // When gifLoadFlag is true, adView and adPlaceholder stay null, so onDestroy skips both
        // destroy calls.
        if (!AppConfig.gifLoadFlag) {
            this.adView = findViewById(R.id.adView);
            this.adPlaceholder = findViewById(R.id.fl_adplaceholder);
            if (this.utils != null && this.adView != null && this.adPlaceholder != null) {
                this.utils.loadBanner(this.adView, this.adPlaceholder);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar_wallpaper);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ViewPager viewPager = findViewById(R.id.container);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new DefaultPageTransformer());
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setCurrentItem(this.position);
        // Paging updates the selected tab, and the PageSelectListener added below moves the pager
        // when a tab is picked.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new PageSelectListener(viewPager, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each navigation item passes a fixed key ("favorite", "rateapp" or "shareapp") to
        // openScreen, and unknown items go to the default handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.nav_fav:
                this.utils.openScreen("favorite");
                return true;
            case R.id.nav_rate:
                this.utils.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                this.utils.openScreen("shareapp");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.utils != null) {
            if (this.adView != null) {
                this.utils.destroyBanner(this.adView);
            }
            if (this.adPlaceholder != null) {
                this.utils.destroyNative(this.adPlaceholder);
            }
        }
    }
}
