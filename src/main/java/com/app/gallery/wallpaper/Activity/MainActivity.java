/*
 * Hosts a navigation drawer whose entries either swap a fragment into frame_layout or pass a
 * screen key to AppUtils.openScreen. It starts on the GIF categories fragment, with the categories
 * entry hidden from the drawer. Back first closes an open drawer, and otherwise hands off to
 * appHelper.exitApp. Banner and native ads are loaded at the end of onCreate and released in
 * onDestroy.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.navigation.NavigationView;

import app.libversion.MultiTypeCallback;

import app.gallery.CategoriesFragment;
import app.gallery.GifCategoriesFragment;
import app.gallery.HomeFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

import app.gesture.AppUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it is shared across instances. onNavigationItemSelected sets its title for each
     * fragment it shows.
     */
    public static Toolbar toolbar;
    public static boolean isBackAllowed = true;
    public FragmentManager fragmentManager;
    public AppUtils appHelper;
    public LinearLayout adContainer;
    public FrameLayout adPlaceholder;


    /**
     * replace removes whatever frame_layout holds, and the title becomes the fragment's tag.
     * Nothing is added to the back stack, so Back never returns to the previous fragment.
     */
    public final void replaceFragment(Fragment fragment, String title, FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.frame_layout, fragment, title);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is only closed. Otherwise exitApp runs, and super.onBackPressed is never
        // called.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        appHelper.exitApp();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appHelper = new AppUtils(this, new MultiTypeCallback(this, 6));
        appHelper.setupStatusBar(getWindow());
        appHelper.setupStatusBar(getWindow());
        // The toolbar must be set as the support action bar before
        // requireNonNull(getSupportActionBar()) further down, or that call throws.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        fragmentManager = getSupportFragmentManager();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer. syncState sets the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Hiding the entry keeps CategoriesFragment out of reach from the drawer, although its
        // branch below remains.
        navigationView.getMenu().findItem(R.id.nav_category).setVisible(false);

        //Initialize first fragment
        replaceFragment(new GifCategoriesFragment(), getResources().getString(R.string.menu_gifs), fragmentManager);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.menu_gifs));

        // The banner is loaded only when both ad views exist in this layout.
        adContainer = findViewById(R.id.adView);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        if (appHelper != null && adContainer != null && adPlaceholder != null) {
            appHelper.loadBanner(adContainer, adPlaceholder);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_exit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both entries come from the main_exit menu. Exit takes the same path as the drawer's exit
        // entry.
        if (itemId == R.id.menu_exit) {
            appHelper.exitApp();
            return true;
        } else if (itemId == R.id.menu_wall4k) {
            appHelper.openScreen("act_4kwall");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer entries: the three fragments go into frame_layout under their title; the other
     * entries are the actions the app's menus name elsewhere.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_home) {
            replaceFragment(new HomeFragment(), getString(R.string.menu_home), fragmentManager);
            toolbar.setTitle(getString(R.string.menu_home));
        } else if (itemId == R.id.nav_gifs) {
            replaceFragment(new GifCategoriesFragment(), getString(R.string.menu_gifs), fragmentManager);
            toolbar.setTitle(getString(R.string.menu_gifs));
        } else if (itemId == R.id.nav_category) {
            replaceFragment(new CategoriesFragment(), getString(R.string.menu_categories), fragmentManager);
            toolbar.setTitle(getString(R.string.menu_categories));
        } else if (itemId == R.id.nav_exit) {
            appHelper.exitApp();
        } else if (itemId == R.id.nav_fav) {
            appHelper.openScreen("favorite");
        } else if (itemId == R.id.nav_setting) {
            appHelper.openScreen("setting");
        } else if (itemId == R.id.nav_about) {
            appHelper.openScreen("about");
        } else if (itemId == R.id.nav_priacy) {
            appHelper.openScreen("privacy");
        } else if (itemId == R.id.nav_rate) {
            appHelper.openScreen("rateapp");
        } else if (itemId == R.id.nav_shareapp) {
            appHelper.openScreen("shareapp");
        }
        // The drawer is closed after every entry, exit included.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Each ad view is released separately, so one missing view does not stop the other from
        // being released.
        if (appHelper != null && adContainer != null) {
            appHelper.destroyBanner(adContainer);
        }
        if (appHelper != null && adPlaceholder != null) {
            appHelper.destroyNative(adPlaceholder);
        }
    }


}
