/*
 * Pages through the shared wallpaper list in a ViewPager, starting at the "pos" intent extra, with
 * views, tags and rating shown in a bottom sheet. Download, share and set start an ApiTask on the
 * current item's url once the storage permission check passes. Favourite toggles a DatabaseHelper
 * record, rating opens a dialog that first queries any existing rating, and VIP asks the ad helper
 * for a reward prompt. onCreateOptionsMenu must run before updateFavouriteIcon or
 * setMenuVisibility, since both read the stored menu.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.gallery.ui.DetailsAsyncTask;
import app.gallery.ui.MultiModeHolder;
import app.gallery.ui.RatingSubmitListener;
import app.gallery.ui.WallpaperPageListener;
import app.gallery.ui.WallpaperPagerAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.libversion.MultiTypeCallback;
import app.loader.ApiTask;
import app.loader.ContentLoadTask;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import model.WallpaperItem2;

/**
 * Pages through AppConfig.cachedWallpapers. It finishes immediately when that list is null or empty.
 */
public class WallPaperDetailsActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * Set in onCreate from the "pos" extra. The first menu setup and the reward prompt read it,
     * while most item actions use viewPager.getCurrentItem() instead.
     */
    public int position;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;
    public AppUtils adManager;
    public DatabaseHelper favorites;
    public boolean isFavourite;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public WallpaperPagerAdapter pagerAdapter;
    public BottomSheetBehavior bottomSheet;
    public CoordinatorLayout rootLayout;
    public TextView viewsText;
    public TextView tagsText;
    public TextView downloadsText;
    public RatingBar ratingBar;
    /**
     * Taken from the starting item in onCreate. updateMenuVisibility passes these two values to
     * AppUtils.isUnlocked.
     */
    public String wallpaperId, wallpaperUrl;
    /**
     * Stays null until onCreateOptionsMenu stores it.
     */
    public Menu menu;
    public String action;
    public Uri wallpaperUri;
    public Dialog ratingDialog;
    public ApiTask ratingTask;
    public Bitmap bitmap;
    /**
     * For a type 1 item, the full menu appears only when isUnlocked returns true, and otherwise
     * only the VIP item shows. Every other type gets the full menu.
     */
    public final void updateMenuVisibility(int pos) {
        if (AppConfig.cachedWallpapers.get(pos).type == 1) {
            if (AppUtils.isUnlocked(wallpaperId, wallpaperUrl)) {
                setMenuVisibility(true);
            } else {
                setMenuVisibility(false);
            }
        } else {
            setMenuVisibility(true);
        }
    }
    public final void updateFavouriteIcon() {
        // Reads the page currently shown, so the icon follows the visible item after paging.
        isFavourite = favorites.isWallpaperFavorite(AppConfig.cachedWallpapers.get(viewPager.getCurrentItem()).id);
        if (isFavourite) {
            menu.findItem(R.id.menu_favourite).setIcon(R.drawable.ic_action_fav);
        } else {
            menu.findItem(R.id.menu_favourite).setIcon(R.drawable.ic_action_not_fav);
        }
    }
    /**
     * Offline, nothing is fetched and the stats keep the values copied from the cached list. The
     * task receives the URL plus the position as text, for example "5".
     */
    public final void loadViews(int pos) {
        if (adManager.isNetworkAvailable()) {
            String viewsUrl = AppConfig.primaryHost + AppConfig.wallpaperUrlPrefix + AppConfig.cachedWallpapers.get(pos).id;
            DetailsAsyncTask viewsAsyncTask = new DetailsAsyncTask(this, "");
            viewsAsyncTask.execute(viewsUrl, String.valueOf(pos));
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        favorites = new DatabaseHelper(this);
        SharedPreferences shared = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        // The ad helper here uses MultiTypeCallback code 7.
        adManager = new AppUtils(this, new MultiTypeCallback(this, 7));
        toolbar = findViewById(R.id.toolbar_wall_details);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The layout is drawn under the status bar, so the toolbar is given a full-width layout
        // with a top margin from toolbar_margin_top to move it down.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_margin_top);
        toolbar.setLayoutParams(params);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adManager.applyWindowStyle(getWindow());
        AppUtils.setupStatusBar(getWindow());
        ArrayList<WallpaperItem2> arrayList = AppConfig.cachedWallpapers;
        if (arrayList != null && !arrayList.isEmpty()) {
            this.adView = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);
            // The banner is loaded only when both ad views exist in the layout.
            if (adManager != null && adView != null && adPlaceholder != null) {
                adManager.loadBanner(adView, adPlaceholder);
            }
            // Defaults to 0. The value must lie inside cachedWallpapers or get(position) throws.
            position = getIntent().getIntExtra("pos", 0);
            wallpaperId = arrayList.get(position).id;
            wallpaperUrl = arrayList.get(position).url;
            bottomSheet = BottomSheetBehavior.from(findViewById(R.id.ll_hideshow));
            bottomSheet.setHideable(true);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            rootLayout = findViewById(R.id.bgLayout);
            viewsText = findViewById(R.id.tv_wall_details_views);
            tagsText = findViewById(R.id.tv_wall_details_tags);
            downloadsText = findViewById(R.id.tv_wall_details_downloads);
            ratingBar = findViewById(R.id.rating_wall_details);
            loadViews(position);
            String views = arrayList.get(position).views;
            // The views string is parsed as a double before formatting, so "1500" becomes 1500.0.
            // A non-numeric string throws NumberFormatException here.
            this.viewsText.setText(AppUtils.formatCount(Double.parseDouble(views)));
            tagsText.setText(arrayList.get(position).tags);
            pagerAdapter = new WallpaperPagerAdapter(this);
            viewPager = findViewById(R.id.vp_wall_details);
            viewPager.setAdapter(pagerAdapter);
            // Called after setAdapter, so the pager opens at the requested index rather than at 0.
            viewPager.setCurrentItem(position);
            pagerAdapter.notifyDataSetChanged();
            viewPager.addOnPageChangeListener(new WallpaperPageListener(this));
        } else {
            adManager.logError("WallpaperDetailsActivity", "onCreate", "arrayList is NULL.");
            finish();
        }
    }
    
    /**
     * VIP shows exactly when the other five items are hidden, so a locked item offers only VIP.
     */
    public final void setMenuVisibility(boolean visible) {
        menu.findItem(R.id.menu_vip).setVisible(!visible);
        menu.findItem(R.id.menu_download).setVisible(visible);
        menu.findItem(R.id.menu_favourite).setVisible(visible);
        menu.findItem(R.id.menu_share).setVisible(visible);
        menu.findItem(R.id.menu_rating).setVisible(visible);
        menu.findItem(R.id.menu_setwall).setVisible(visible);
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public final void onBackPressed() {
        // When wallpaperLoadFlag is set, back goes through an interstitial with the "back" tag.
        // superOnBackPressed lets a callback complete the navigation afterwards.
        if (AppConfig.wallpaperLoadFlag) {
            adManager.showInterstitialThen(0, "back", true, false, AppConfig.wallpaperRateFlag);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onDestroy() {
        // Only views that were found get destroyed. Both stay null when onCreate finished early on
        // an empty list.
        super.onDestroy();
        if (adManager != null) {
            if (adView != null) {
                adManager.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adManager.destroyNative(adPlaceholder);
            }
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        // The menu is stored before the two update calls because both read this.menu.
        this.menu = menu;
        updateFavouriteIcon();
        updateMenuVisibility(position);
        menu.findItem(R.id.menu_setwall).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Casting to MenuBuilder allows icons to show in the overflow menu.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_setwall:
            case R.id.menu_download:
            case R.id.menu_share:
                // Maps the item to the action string "save", "share" or "set", which is handed to
                // the ApiTask.
                switch (item.getItemId()) {
                    case R.id.menu_download:
                        action = "save";
                        break;
                    case R.id.menu_share:
                        action = "share";
                        break;
                    case R.id.menu_setwall:
                        action = "set";
                        break;
                }
                // Without permission nothing downloads, yet the item still counts as handled, and
                // action keeps its new value.
                if (AppUtils.checkStoragePermission(this)) {
                    ApiTask downloadTask = new ApiTask(this, action);
                    downloadTask.execute(AppConfig.cachedWallpapers.get(viewPager.getCurrentItem()).url);
                }
                return true;

            case R.id.menu_favourite:
                // isFavourite reflects the last updateFavouriteIcon call, and each branch calls it
                // again so the flag and icon match the database after the change.
                if(isFavourite) {
                    favorites.removeWallpaperFavorite(AppConfig.cachedWallpapers.get(viewPager.getCurrentItem()).id);
                    AppUtils.showSnackbar(rootLayout, getString(R.string.removed_from_fav));
                    updateFavouriteIcon();
                } else {
                    favorites.addWallpaperFavorite(AppConfig.cachedWallpapers.get(viewPager.getCurrentItem()));
                    AppUtils.showSnackbar(rootLayout, getString(R.string.added_to_fav));
                    updateFavouriteIcon();
                }
                break;
            case R.id.menu_vip:
                adManager.showRewardPrompt(position, "reward");
                return true;
            case R.id.menu_rating:
                ratingDialog = new Dialog(this);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setContentView(R.layout.layout_rating);
                RatingBar mRating = ratingDialog.findViewById(R.id.rating_add);
                // The dialog starts at 5 stars before the query for an existing rating returns.
                mRating.setRating(5.0f);
                Button mButton = ratingDialog.findViewById(R.id.button_submit_rating);
                TextView mRateText = ratingDialog.findViewById(R.id.tv_rate_dialog);
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // The URL ends with the current item's id plus "&device_id=" and the ANDROID_ID.
                String ratingUrl = AppConfig.primaryHost + AppConfig.wallpaperRateQueryUrl + AppConfig.cachedWallpapers.get(viewPager.getCurrentItem()).id + "&device_id=" + deviceId;
                // The query result goes to a MultiModeHolder in mode 2, which holds the dialog's
                // rating bar and text.
                ContentLoadTask ratingQueryAsyncTask = new ContentLoadTask(new MultiModeHolder(this, mRating, mRateText, 2));
                ratingQueryAsyncTask.execute(ratingUrl);
                mButton.setOnClickListener(new RatingSubmitListener(this, mRating));
                ratingDialog.show();
                // The width is set after show() so the dialog spans the full screen width.
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Favourite and rating reach this point through break and also report the item as handled.
        return true;
    }

    // Lets callbacks skip the ad check and perform the default back navigation.
    public static void superOnBackPressed(WallPaperDetailsActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * A private instance helper, because super.onBackPressed cannot be called from the static
     * method above.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
