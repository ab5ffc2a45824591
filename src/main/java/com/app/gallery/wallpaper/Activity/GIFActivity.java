/*
 * Main gallery screen: a tabbed ViewPager kept in sync with a TabLayout, a search field in the
 * toolbar menu, a banner ad and a menu that opens other screens through AppUtils. The helper,
 * toolbar and ads layout sit in public static fields shared by every instance, and each onCreate
 * replaces them. The starting tab comes from the "pos" intent extra. Back goes through
 * adHelper.exitApp unless AppConfig.premiumFlag is set.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.tabs.TabLayout;

import app.details.SectionsPagerAdapter;

import app.libversion.MultiTypeCallback;

import app.gallery.ui.PageSelectListener;
import app.gallery.ui.SearchQueryListener;


import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.gesture.AppConfig;
import app.gesture.AppUtils;

public class GIFActivity extends AppCompatActivity {

    public static AppUtils adHelper;
    public static Toolbar toolbar;
    public static LinearLayout adsLayout;
    public int position;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    public GIFActivity() {
        new SearchQueryListener();
    }

    @Override
    public final void onBackPressed() {
        // Without the premium flag, back is handed to exitApp instead of the default finish.
        if (!AppConfig.premiumFlag) {
            adHelper.exitApp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        GIFActivity.adHelper = new AppUtils(this, new MultiTypeCallback(this, 4));
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle((getWindow()));
        // Index of the tab to open first; it is 0 when the extra is absent.
        position = getIntent().getIntExtra("pos", 0);
        GIFActivity.toolbar = findViewById(R.id.toolbar_gifs);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Gallery");

        GIFActivity.adsLayout = findViewById(R.id.ads);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* Banner ads */
        adView = findViewById(R.id.adView);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Unlike the other screens, no AppConfig.gifCountFlag check gates this banner; it loads
        // whenever both containers exist.
        if (adHelper != null && adView != null && adPlaceholder != null) {
            adHelper.loadBanner(adView, adPlaceholder);
        }

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), 1);

        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = findViewById(R.id.container_gifs);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        // This must follow setAdapter, because ViewPager ignores the call while it has no adapter.
        mViewPager.setCurrentItem(position);

        TabLayout tabLayout = findViewById(R.id.tabs_gifs);
        // Assumes the layout declares at least three tabs; getTabAt returns null for a missing
        // index, and setText would then throw.
        TabLayout.Tab categoriesTab = tabLayout.getTabAt(0);
        TabLayout.Tab latestTab = tabLayout.getTabAt(1);
        TabLayout.Tab popularTab = tabLayout.getTabAt(2);

        categoriesTab.setText(R.string.tab_text_4);
        latestTab.setText(R.string.tab_text_1);
        popularTab.setText(R.string.tab_text_2);

        // Pager swipes select the matching tab, and tab selections are passed to the
        // PageSelectListener registered next along with the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new PageSelectListener(mViewPager, 1));

        // A second listener receives this activity; both are notified on each tab selection.
        tabLayout.addOnTabSelectedListener(new PageSelectListener(this, 0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_gifs, menu);

        // setOptionalIconsVisible is a restricted MenuBuilder call that shows icons beside
        // overflow items; the instanceof check skips it for other menu types.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        // The action view is cast to an appcompat SearchView, and a new SearchQueryListener
        // handles query text each time the menu is created.
        MenuItem item = menu.findItem(R.id.nav_search);
        ((SearchView) item.getActionView()).setOnQueryTextListener(new SearchQueryListener());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adHelper != null) {
            if (adView != null) {
                adHelper.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adHelper.destroyNative(adPlaceholder);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any exception from a menu action is logged, and the item is reported as not handled.
        try {
            switch (item.getItemId()) {
                case R.id.nav_priacy:
                    adHelper.openScreen("privacy");
                    return true;
                case R.id.nav_about:
                    adHelper.openScreen("about");
                    return true;
                case R.id.nav_setting:
                    adHelper.openScreen("setting");
                    return true;
                case R.id.nav_rate:
                    adHelper.openScreen("rateapp");
                    return true;
                case R.id.nav_shareapp:
                    adHelper.openScreen("shareapp");
                    return true;
                case R.id.nav_exit:
                    adHelper.exitApp();
                    return true;
                case R.id.nav_fav:
                    adHelper.showInterstitialThen(0, "favorite", true, false, AppConfig.wallpaperRateFlag);
                    return true;
                case android.R.id.home:
                    onBackPressed();
                    // The home case breaks instead of returning, so after onBackPressed control
                    // falls through to super.onOptionsItemSelected at the end.
                    break;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            Log.e("Error:", "GIFActivity: Error in onOptionsItemSelected", e);
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources are resolved through the ViewPump wrapper before onCreate runs.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
