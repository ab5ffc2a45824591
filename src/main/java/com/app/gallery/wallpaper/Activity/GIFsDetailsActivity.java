/*
 * Shows the shared GIF list in a ViewPager, with a bottom sheet of view count and tags, and a
 * toolbar menu whose actions apply to the page currently shown. Every method reads
 * AppConfig.cachedGifs by index, so that list must not change size while the activity is open. The
 * options menu is kept in optionsMenu by onCreateOptionsMenu, and onPrepareOptionsMenu then uses
 * it to set the favourite icon and which actions are visible. Download and share go through
 * DetailsAsyncTask with a pending action, set-wallpaper goes through a Glide download into
 * GifFileHandler, and shareImage is a static helper that stores GIF bytes in
 * Pictures/GalleryImages and opens a share chooser.
 */
package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.libversion.MultiTypeCallback;

import app.loader.ApiTask;
import app.loader.ContentLoadTask;

import app.gallery.ui.DetailsAsyncTask;
import app.gallery.ui.GifFileHandler;
import app.gallery.ui.GifPageChangeListener;
import app.gallery.ui.GifPagerAdapter;
import app.gallery.ui.MultiModeHolder;
import app.gallery.ui.RatingSubmitListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.GifItem;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Detail pager over AppConfig.cachedGifs, opened at the index passed in the "pos" extra. If
 * that list is null or empty, the activity logs and finishes before any view or ad is set up.
 */
@SuppressWarnings("ALL")
public class GIFsDetailsActivity extends AppCompatActivity {
    public static final int zero = 0b0;
    /**
     * Id and URL of the item at the start index, passed to appHelper.isUnlocked by
     * updateMenuForItem.
     */
    public String itemId;
    public String itemUrl;
    public Toolbar toolbar;
    /**
     * Null until onCreateOptionsMenu runs. updateFavouriteIcon checks for null, but
     * setMenuItemsVisible does not.
     */
    public Menu optionsMenu;
    /**
     * Start index from the "pos" extra. onPrepareOptionsMenu and the VIP menu item both use this
     * field.
     */
    public int position;
    public BottomSheetBehavior bottomSheet;
    public CoordinatorLayout backgroundLayout;
    public TextView viewsText;
    public TextView tagsText;
    public TextView downloadsText;
    public RatingBar ratingBar;
    public DatabaseHelper favourites;
    /**
     * Cached by updateFavouriteIcon. The favourite menu item reads it to decide between remove and
     * add.
     */
    public boolean isFavourite;
    public GifPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public AppUtils appHelper;
    public Dialog ratingDialog;
    public LinearLayout adContainer;
    public FrameLayout adPlaceholder;
    public ApiTask ratingTask;
    /**
     * Either "save" or "share". It is set before the storage permission check, so it keeps its
     * value when the check fails.
     */
    public String pendingAction;


    @SuppressLint("ResourceAsColor")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        favourites = new DatabaseHelper(this);
        getSharedPreferences("setting", MODE_PRIVATE).edit();
        appHelper = new AppUtils(this, new MultiTypeCallback(this, 5));
        toolbar = findViewById(R.id.toolbar_wall_details);
        // These flags let the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Fully transparent, so the status bar shows the content drawn behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The toolbar is moved down by toolbar_margin_top, because the content now starts under
        // the status bar.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_margin_top);
        toolbar.setLayoutParams(params);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ArrayList<GifItem> arrayListGif = AppConfig.cachedGifs;
        if (arrayListGif != null && !arrayListGif.isEmpty()) {
            adContainer = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);
            if (appHelper != null && adContainer != null && adPlaceholder != null) {
                appHelper.loadBanner(adContainer, adPlaceholder);
            }
            // Defaults to 0 when the extra is missing. There is no bounds check, so an index at or
            // past the list size throws IndexOutOfBoundsException on the next line.
            position = getIntent().getIntExtra("pos", zero);
            itemId = arrayListGif.get(position).id;
            itemUrl = arrayListGif.get(position).url;


            // Bottom sheet
            bottomSheet = BottomSheetBehavior.from(findViewById(R.id.ll_hideshow));
            // Hideable lets the sheet be swiped fully away. It starts collapsed.
            bottomSheet.setHideable(true);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);


            backgroundLayout = findViewById(R.id.bgLayout);
            viewsText = findViewById(R.id.tv_wall_details_views);
            tagsText = findViewById(R.id.tv_wall_details_tags);
            downloadsText = findViewById(R.id.tv_wall_details_downloads);
            ratingBar = findViewById(R.id.rating_wall_details);
            recordView(position);
            // views is a String parsed as a double, for example "1500" becomes 1500.0 before
            // formatCount. A non-numeric value throws NumberFormatException, and a null value
            // throws NullPointerException.
            viewsText.setText(appHelper.formatCount(Double.parseDouble(arrayListGif.get(position).views)));
            tagsText.setText(arrayListGif.get(position).tags);
            pagerAdapter = new GifPagerAdapter(this);
            viewPager = findViewById(R.id.vp_wall_details);
            viewPager.setAdapter(pagerAdapter);
            // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has
            // no adapter.
            viewPager.setCurrentItem(position);
            pagerAdapter.notifyDataSetChanged();
            // The listener is added after the initial setCurrentItem, so it is not told about the
            // start page.
            viewPager.addOnPageChangeListener(new GifPageChangeListener(this));
        } else {
            // appHelper was created above, so it is non-null here. The activity finishes without
            // creating the pager.
            appHelper.logError("GIFsDetailsActivity", "onCreate", "arrayListGIF is NULL.");
            finish();
        }
    }

    /**
     * Writes imageData as a GIF named fileName under Pictures/GalleryImages, then shares the
     * resulting content URI through a chooser. Every failure is caught and logged, and in that
     * case no chooser appears.
     */
    public static void shareImage(GIFsDetailsActivity activity, byte[] imageData, String fileName) {
        try {
            Uri imageUri;
            // On Android 10 and later the file goes through MediaStore with RELATIVE_PATH, so no
            // direct file path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/GalleryImages");
                ContentResolver resolver = activity.getContentResolver();
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // If the insert returns null, nothing is written and the null URI also skips the
                // chooser below.
                if (imageUri != null) {
                    OutputStream outputStream = resolver.openOutputStream(imageUri);
                    if (outputStream != null) {
                        outputStream.write(imageData);
                        outputStream.flush();
                        outputStream.close();
                    }
                }
            } else {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File appDir = new File(picturesDir, "GalleryImages");
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                File imageFile = new File(appDir, fileName);
                // FileOutputStream truncates an existing file of the same name.
                OutputStream outputStream = new FileOutputStream(imageFile);
                outputStream.write(imageData);
                outputStream.flush();
                outputStream.close();
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover this folder. Otherwise getUriForFile throws IllegalArgumentException,
                // which the catch below handles.
                imageUri = FileProvider.getUriForFile(activity,
                        "com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.provider", imageFile);
            }
            if (imageUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                Intent chooser = Intent.createChooser(shareIntent, "Share Image");
                // Each package that resolves the chooser intent is granted read and write access
                // to the URI.
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                activity.startActivity(chooser);
            }
        } catch (Exception e) {
            // Exceptions are only printed and logged, never rethrown to the caller.
            e.printStackTrace();
            activity.appHelper.logError("GIFsDetailsActivity", "shareImage", e.getMessage());
        }
    }


    /**
     * Items whose type is 1 show their actions only when appHelper.isUnlocked accepts itemId and
     * itemUrl, and show the VIP item otherwise. All other items always show their actions. This
     * needs optionsMenu to be set.
     */
    public final void updateMenuForItem(int pos) {
        ArrayList<GifItem> lstWall = AppConfig.cachedGifs;
        if (lstWall.get(pos).type == 1) {
            if (appHelper.isUnlocked(itemId, itemUrl))
                setMenuItemsVisible(true);
            else
                setMenuItemsVisible(false);
        } else {
            setMenuItemsVisible(true);
        }
    }

    public final void updateFavouriteIcon() {
        // The state is read from the pager's current page, not from position, and isFavourite is
        // refreshed even when the menu does not exist yet.
        isFavourite = favourites.isGifFavorite(AppConfig.cachedGifs.get(viewPager.getCurrentItem()).id);
        if (optionsMenu != null) {
            if (isFavourite)
                optionsMenu.findItem(R.id.menu_favourite).setIcon(R.drawable.ic_action_favour);
            else
                optionsMenu.findItem(R.id.menu_favourite).setIcon(R.drawable.ic_action_favourite);
        }
    }

    /**
     * Does nothing when offline. Otherwise it requests primaryHost + gifUrlPrefix + id and passes
     * the index as a string, so for index 3 the second argument is "3".
     */
    public final void recordView(int pos) {
        if (appHelper.isNetworkAvailable()) {
            String url = (AppConfig.primaryHost + AppConfig.gifUrlPrefix + AppConfig.cachedGifs.get(pos).id);
            new DetailsAsyncTask(GIFsDetailsActivity.this, "").execute(url, String.valueOf(pos));
        }
    }


    public final void setMenuItemsVisible(boolean isvisible) {
        // The VIP item is always the inverse of the five actions, so at any time exactly one of
        // the two groups is visible.
        optionsMenu.findItem(R.id.menu_vip).setVisible(!isvisible);
        optionsMenu.findItem(R.id.menu_download).setVisible(isvisible);
        optionsMenu.findItem(R.id.menu_favourite).setVisible(isvisible);
        optionsMenu.findItem(R.id.menu_share).setVisible(isvisible);
        optionsMenu.findItem(R.id.menu_rating).setVisible(isvisible);
        optionsMenu.findItem(R.id.menu_setwall).setVisible(isvisible);
    }


    @Override
    public final void onBackPressed() {
        if (AppConfig.wallpaperLoadFlag) {
            // When the flag is set, super.onBackPressed is not called here. Leaving the screen
            // then depends on showInterstitialThen.
            appHelper.showInterstitialThen(zero, "back", true, false, AppConfig.wallpaperRateFlag);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        optionsMenu = menu;
        // MenuBuilder is AppCompat's concrete menu class. setOptionalIconsVisible makes icons
        // appear in the overflow list.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through onBackPressed, so the interstitial check applies to
                // it as well.
                onBackPressed();
                break;
            case R.id.menu_download:
            case R.id.menu_share:
                if (item.getItemId() == R.id.menu_download) {
                    pendingAction = "save";
                } else if (item.getItemId() == R.id.menu_share) {
                    pendingAction = "share";
                }
                // With no permission, no task starts.
                if (appHelper.checkStoragePermission(GIFsDetailsActivity.this)) {
                    String url = AppConfig.cachedGifs.get(viewPager.getCurrentItem()).url;
                    new DetailsAsyncTask(GIFsDetailsActivity.this, GIFsDetailsActivity.this, pendingAction).execute(url);
                }
                break;
            case R.id.menu_setwall:
                appHelper.showProgress("Processing...");
                String assetsurl = AppConfig.cachedGifs.get(viewPager.getCurrentItem()).url;
                // Only spaces are encoded for the download, for example "a b.gif" becomes
                // "a%20b.gif". GifFileHandler receives the unencoded URL.
                com.bumptech.glide.Glide.with(this)
                        .download(assetsurl.replace(" ", "%20"))
                        .listener(new GifFileHandler(GIFsDetailsActivity.this, assetsurl, 0))
                        .submit();
                break;

            case R.id.menu_favourite:
                if (isFavourite) {
                    favourites.removeGifFavorite(AppConfig.cachedGifs.get(viewPager.getCurrentItem()).id);
                    appHelper.showSnackbar(backgroundLayout, getString(R.string.removed_from_fav));
                    // updateFavouriteIcon re-reads the database, which flips isFavourite for the
                    // next tap.
                    updateFavouriteIcon();
                } else {
                    favourites.addGifFavorite(AppConfig.cachedGifs.get(viewPager.getCurrentItem()));
                    appHelper.showSnackbar(backgroundLayout, getString(R.string.added_to_fav));
                    updateFavouriteIcon();
                }
                break;
            case R.id.menu_rating:
                ratingDialog = new Dialog(GIFsDetailsActivity.this);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setContentView(R.layout.layout_rating);
                RatingBar rating = ratingDialog.findViewById(R.id.rating_add);
                // Five stars are shown until the ContentLoadTask below fills in the rating.
                rating.setRating(5);
                Button buttonSubmit = ratingDialog.findViewById(R.id.button_submit_rating);
                TextView textBox = ratingDialog.findViewById(R.id.tv_rate_dialog);
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // The device's ANDROID_ID goes into the device_id query parameter.
                String url = AppConfig.primaryHost + AppConfig.gifRateQueryUrl + AppConfig.cachedGifs.get(viewPager.getCurrentItem()).id + "&device_id=" + deviceId;
                new ContentLoadTask(new MultiModeHolder(GIFsDetailsActivity.this, rating, textBox, 1)).execute(url);
                buttonSubmit.setOnClickListener(new RatingSubmitListener2(GIFsDetailsActivity.this, rating));
                ratingDialog.show();
                // The layout is applied after show(), so the dialog takes the full screen width.
                ratingDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.menu_vip:
                appHelper.showRewardPrompt(position, "reward");
                // Returns here directly, skipping the shared return at the end.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // ON Prepare Menu
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // This runs whenever the menu is prepared, so the icon and visibility track the current
        // state each time.
        updateFavouriteIcon();
        updateMenuForItem(position);
        return super.onPrepareOptionsMenu(menu);
    }

    // Runs the default back handling, bypassing the ad check in onBackPressed
    public static void callSuperBackPressed(GIFsDetailsActivity activity) {
        // A static method cannot call super, so it goes through the private bridge below.
        activity.superOnBackPressed();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every context this activity uses goes through the ViewPump wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover the path where onCreate finished early and never looked up the ad
        // views.
        if (appHelper != null && adContainer != null) {
            appHelper.destroyBanner(adContainer);
        }
        if (appHelper != null && adPlaceholder != null) {
            appHelper.destroyNative(adPlaceholder);
        }
    }

    private void superOnBackPressed() {
        // Calls AppCompatActivity's onBackPressed and skips this class's override.
        super.onBackPressed();
    }
}
