/*
 * Builds the home screen: three banner ads, a "GIF of the day" image, and horizontal rows of GIF,
 * message and wallpaper items whose lists are read from static fields of AppConfig. onCreate finds
 * the views, loads the banners and gives each RecyclerView its own layout manager and one of three
 * shared view pools. It then hands each list to bindGifRow, bindMessageRow or bindWallpaperRow,
 * which hide the row when the list is null or empty or when the caller asks for it. Every tap goes
 * through onClick to adManager.showInterstitialThen with a destination key. The open* helpers pass
 * item lists to the next screen through static AppConfig lists and clear AppConfig.showAds, which
 * onResume sets back to true.
 */
package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.measurement.MultiRoleCallback;

import app.gallery.ImageLoadCallback;
import app.gallery.ui.MultiModeHolder;
import app.gallery.ui.WallpaperOpenListener;
import app.animation.BaseAnimationAdapter;
import app.animation.SlideInRightAnimationAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.libversion.MultiTypeCallback;
import app.wallpaper.HomeGifAdapter;
import app.wallpaper.MessageAdapter;
import app.wallpaper.WallpaperAdapter;

import model.GifItem;

import java.util.ArrayList;

/**
 * One listener serves every button and the today image. onClick tells them apart by view id, so a
 * new clickable view needs both a setOnClickListener(this) call in onCreate and a case in the
 * switch.
 */
public class Activity_TopMain extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Created in onCreate and used for banners, interstitials, exit and error logging. onDestroy
     * checks it for null because it stays null if onCreate fails before assigning it.
     */
    public AppUtils adManager;
    /**
     * Each banner container is paired with one frame: adView with adPlaceholder, adViewMiddle with
     * middleFrame, adViewBottom with bottomFrame. onDestroy releases all six.
     */
    public LinearLayout adView, adViewBottom, adViewMiddle;
    public FrameLayout adPlaceholder,bottomFrame,middleFrame;
    /**
     * Set true in onCreate once every view is found. The today-image case in onClick starts an
     * interstitial only when it is true.
     */
    public boolean initialized=false;

    public Button galleryButton, messageButton, wallpaperButton, gifButton;
    public RecyclerView latestRecycler, popularRecycler, mostRateRecycler, wallRecycler, liveRecycler,
                        mesgRecycler,mesgFestRecycler,hrecMesgRecycler, mesgGmRecycler , mesgGnRecycler,
                        recGmRecycler,recGnRecycler ;
    public Button moreWallButton, moreLiveButton, moreLatestButton, morePopularButton, moreRatesButton ,
                    moreMesgButton ,  moreMesgFestButton ,  moreHrecMesgButton , moreMesgGmButton,moreMesgGnButton,
                    moreGmButton, moreGnButton;

    public ImageView newIcon ,todayGifView;
    public LinearLayout todayLayout;
    public TextView  recGmTitle,recGnTitle, latestTitle, popularTitle, mostRateTitle, mesgTitle,  mesgFestTitle
                        ,hrecMesgTitle,mesgGmTitle, mesgGnTitle, wallTitle ,liveTitle  ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Set true on creation and again in onResume. Each open* helper sets it false just before
        // it starts another screen.
        AppConfig.showAds = true;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // Init ad manager
        adManager = new AppUtils(this,new MultiTypeCallback(this,3));

        // Init banner ads
        adView = findViewById(R.id.adView);
        adViewBottom = findViewById(R.id.adViewBottom);
        adViewMiddle = findViewById(R.id.adViewMiddle);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bottomFrame = findViewById(R.id.fl_bottom);
        middleFrame = findViewById(R.id.fl_middle);

        // The top banner uses the size chosen by AppUtils. The middle and bottom ones ask for the
        // standard 300x250 dp medium rectangle.
        adManager.loadBanner(adView, adPlaceholder);
        adManager.loadBanner(adViewMiddle, middleFrame, AdSize.MEDIUM_RECTANGLE);
        adManager.loadBanner(adViewBottom, bottomFrame, AdSize.MEDIUM_RECTANGLE);

        // Connect to Layout buttons
        galleryButton = findViewById(R.id.button_gallery);
        messageButton = findViewById(R.id.button_message);
        wallpaperButton = findViewById(R.id.button_wallpaper);
        gifButton = findViewById(R.id.button_gif);
        // All four top buttons send clicks to onClick in this activity.
        galleryButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        gifButton.setOnClickListener(this);

        // Connect to Recyclerviews
        // Shared RecyclerView pools for view reuse between rows
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The pool stores detached view holders by view type, so rows that share a pool reuse each
        // other's item views. The five GIF rows share the first pool, the five message rows share
        // this one, and the wall and live rows share the third.
        RecyclerView.RecycledViewPool mesgRecycledViewPool = new RecyclerView.RecycledViewPool();
        RecyclerView.RecycledViewPool wallRecycledViewPool = new RecyclerView.RecycledViewPool();
        adManager.preloadAds();
        // Today icon and GIF of the day
        newIcon = findViewById(R.id.new_icon);
        todayLayout = findViewById(R.id.textToday);
        // The "new" badge and the today label start hidden. Only showHomeGIFImages shows them, and
        // only when today's list has items.
        newIcon.setVisibility(View.GONE);
        todayLayout.setVisibility(View.GONE);
        todayGifView = findViewById(R.id.iv_home_today_gif);
        todayGifView.setOnClickListener(this);
        // rec_gm
        recGmTitle = findViewById(R.id.tv_rec_gm);
        recGmRecycler = findViewById(R.id.rv_rec_gm);
        recGmRecycler.setRecycledViewPool(recycledViewPool);
        // A fixed size lets RecyclerView skip measuring itself again when adapter items change.
        // This holds as long as the layout gives the row a size that does not depend on its
        // content.
        recGmRecycler.setHasFixedSize(true);
        // Each row needs its own LinearLayoutManager. One layout manager can be attached to only
        // one RecyclerView, and passing it to a second one throws IllegalArgumentException.
        LinearLayoutManager layoutManager_recGm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recGmRecycler.setLayoutManager(layoutManager_recGm);
        // rec_gn
        recGnTitle = findViewById(R.id.tv_rec_gn);
        recGnRecycler = findViewById(R.id.rv_rec_gn);
        recGnRecycler.setRecycledViewPool(recycledViewPool);
        recGnRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_recGn = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recGnRecycler.setLayoutManager(layoutManager_recGn);
        // latest
        latestTitle = findViewById(R.id.tv_latest);
        latestRecycler = findViewById(R.id.rv_home_latest);
        latestRecycler.setRecycledViewPool(recycledViewPool);
        latestRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_Latest = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        latestRecycler.setLayoutManager(layoutManager_Latest);
        // popular
        popularTitle = findViewById(R.id.tv_popular);
        popularRecycler = findViewById(R.id.rv_home_popular);
        popularRecycler.setRecycledViewPool(recycledViewPool);
        popularRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_Popular = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        popularRecycler.setLayoutManager(layoutManager_Popular);
        // mostrate
        mostRateTitle = findViewById(R.id.tv_mostrate);
        mostRateRecycler = findViewById(R.id.rv_home_mostrate);
        mostRateRecycler.setRecycledViewPool(recycledViewPool);
        mostRateRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_MostRate = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mostRateRecycler.setLayoutManager(layoutManager_MostRate);
        // mesg
        mesgTitle = findViewById(R.id.tv_mesg);
        mesgRecycler = findViewById(R.id.rv_home_mesg);
        // The message rows use mesgRecycledViewPool, not the GIF pool, so message item views are
        // never reused inside GIF rows.
        mesgRecycler.setRecycledViewPool(mesgRecycledViewPool);
        mesgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_Mesg = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mesgRecycler.setLayoutManager(layoutManager_Mesg);
        // mesgfest
        mesgFestTitle = findViewById(R.id.tv_mesgfest);
        mesgFestRecycler = findViewById(R.id.rv_home_mesgfest);
        mesgFestRecycler.setRecycledViewPool(mesgRecycledViewPool);
        mesgFestRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_MesgFest = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mesgFestRecycler.setLayoutManager(layoutManager_MesgFest);

        // hrec_mesg
        hrecMesgTitle = findViewById(R.id.tv_hrec_mesg);
        hrecMesgRecycler = findViewById(R.id.rv_home_hrec_mesg);
        hrecMesgRecycler.setRecycledViewPool(mesgRecycledViewPool);
        hrecMesgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_HrecMesg = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        hrecMesgRecycler.setLayoutManager(layoutManager_HrecMesg);

        // Mesg_gm
        mesgGmTitle = findViewById(R.id.tv_mesg_gm);
        mesgGmRecycler = findViewById(R.id.rv_home_mesg_gm);
        mesgGmRecycler.setRecycledViewPool(mesgRecycledViewPool);
        mesgGmRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_MesgGm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mesgGmRecycler.setLayoutManager(layoutManager_MesgGm);
        // Mesg_gn
        mesgGnTitle = findViewById(R.id.tv_mesg_gn);
        mesgGnRecycler = findViewById(R.id.rv_home_mesg_gn);
        mesgGnRecycler.setRecycledViewPool(mesgRecycledViewPool);
        mesgGnRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_MesgGn = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mesgGnRecycler.setLayoutManager(layoutManager_MesgGn);
        // Wall
        wallTitle = findViewById(R.id.tv_wall);
        wallRecycler = findViewById(R.id.rv_home_wall);
        // The wall and live rows both use wallRecycledViewPool, since both are filled by
        // WallpaperAdapter.
        wallRecycler.setRecycledViewPool(wallRecycledViewPool);
        wallRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_Wall = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        wallRecycler.setLayoutManager(layoutManager_Wall);
        // Live
        liveTitle = findViewById(R.id.tv_live);
        liveRecycler = findViewById(R.id.rv_home_live);
        liveRecycler.setRecycledViewPool(wallRecycledViewPool);
        liveRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager_Live = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        liveRecycler.setLayoutManager(layoutManager_Live);


        moreGmButton = findViewById(R.id.button_more_gm);
        moreGnButton = findViewById(R.id.button_more_gn);
        moreGmButton.setOnClickListener(this);
        moreGnButton.setOnClickListener(this);

        moreLatestButton = findViewById(R.id.button_more_latest);
        morePopularButton = findViewById(R.id.button_more_popular);
        moreRatesButton = findViewById(R.id.button_more_rates);
        moreLatestButton.setOnClickListener(this);
        morePopularButton.setOnClickListener(this);
        moreRatesButton.setOnClickListener(this);

        moreMesgButton = findViewById(R.id.button_more_mesg);
        moreMesgFestButton = findViewById(R.id.button_more_mesgfest);
        moreHrecMesgButton = findViewById(R.id.button_more_hrec_mesg);
        moreMesgGmButton = findViewById(R.id.button_more_mesg_gm);
        moreMesgGnButton = findViewById(R.id.button_more_mesg_gn);
        moreMesgButton.setOnClickListener(this);
        moreMesgFestButton.setOnClickListener(this);
        moreHrecMesgButton.setOnClickListener(this);
        moreMesgGmButton.setOnClickListener(this);
        moreMesgGnButton.setOnClickListener(this);

        moreWallButton = findViewById(R.id.button_more_wall);
        moreLiveButton = findViewById(R.id.button_more_live);
        moreWallButton.setOnClickListener(this);
        moreLiveButton.setOnClickListener(this);

        // This is set after all views are found and before the today image is loaded, so the guard
        // in onClick already passes once the image is shown.
        initialized = true;
        // This needs todayGifView, newIcon and todayLayout, which are assigned above. Moving the
        // call earlier would dereference null fields.
        showHomeGIFImages();

        // These are references to the AppConfig lists, not copies. The adapters built below hold
        // the same list objects.
        ArrayList<GifItem> arrayList_Latest = AppConfig.latestGifs;
        ArrayList<GifItem> arrayList_Popular = AppConfig.popularGifs;
        ArrayList<GifItem> arrayList_MostRate = AppConfig.mostRatedGifs;
        ArrayList<GifItem> arrayListGM = AppConfig.recGmGifs;
        ArrayList<GifItem> arrayListGN = AppConfig.recGnGifs;

        ArrayList<GifItem> arrayList_Message = AppConfig.messageGifs;
        ArrayList<GifItem> arrayList_MessageFest = AppConfig.festMessageGifs;
        ArrayList<GifItem> arrayList_HRecMessage = AppConfig.hrecMessageGifs;
        ArrayList<GifItem> arrayList_MessageGM = AppConfig.gmMessageGifs;
        ArrayList<GifItem> arrayList_MessageGN = AppConfig.gnMessageGifs;

            ArrayList<GifItem> arrayListWall = AppConfig.wallGifs;
            ArrayList<GifItem> arrayListLive = AppConfig.liveGifs;

        // With a first argument of true the row is hidden even when its list has items. So latest
        // and mostrate are always hidden, while popular, rec_gm and rec_gn show whenever their
        // lists are non-empty.
        bindGifRow(true, latestTitle, moreLatestButton, latestRecycler, arrayList_Latest, "latest");
        bindGifRow(false, popularTitle, morePopularButton, popularRecycler, arrayList_Popular, "popular");
        bindGifRow(true, mostRateTitle, moreRatesButton, mostRateRecycler, arrayList_MostRate, "mostrate");
        bindGifRow(false, recGmTitle, moreGmButton, recGmRecycler, arrayListGM, "rec_gm");
        bindGifRow(false, recGnTitle, moreGnButton, recGnRecycler, arrayListGN, "rec_gn");

        // The open mode is 0 for the photo row and 1 for the live row. Both the adapter and its
        // click listener get that mode together with the category string.
        bindWallpaperRow(wallTitle, moreWallButton, wallRecycler, arrayListWall, "photo", 0);
        bindWallpaperRow(liveTitle, moreLiveButton, liveRecycler, arrayListLive, "live", 1);

        // Only the hrec row passes true, so it is always hidden. The other four message rows show
        // when non-empty.
        bindMessageRow(false, mesgTitle, moreMesgButton, mesgRecycler, arrayList_Message);
        bindMessageRow(false, mesgFestTitle, moreMesgFestButton, mesgFestRecycler, arrayList_MessageFest);
        bindMessageRow(true, hrecMesgTitle, moreHrecMesgButton, hrecMesgRecycler, arrayList_HRecMessage);
        bindMessageRow(false, mesgGmTitle, moreMesgGmButton, mesgGmRecycler, arrayList_MessageGM);
        bindMessageRow(false, mesgGnTitle, moreMesgGnButton, mesgGnRecycler, arrayList_MessageGN);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This restores the flag that the open* helpers cleared, so it is true again whenever the
        // user comes back to this screen.
        AppConfig.showAds = true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Each case calls showInterstitialThen with a mode number, a destination key and flags.
        // For example, button_wallpaper and button_more_wall both pass mode 0 with "4kwall", while
        // button_gif and button_more_live pass mode 1 with "4kwall". The three top buttons
        // gallery, message and wallpaper pass AppConfig.gifRateFlag, the today image passes false,
        // and every other case passes AppConfig.wallpaperRateFlag. An id with no case does
        // nothing.
        switch (view.getId()) {
            // Top main buttons
            case R.id.button_gallery: {
                adManager.showInterstitialThen(0, "gallery", true, true, AppConfig.gifRateFlag);
                break;
            }
            case R.id.button_message:
               adManager.showInterstitialThen(0, "mesg", true, true, AppConfig.gifRateFlag);
                break;
            case R.id.button_wallpaper:
                adManager.showInterstitialThen(0, "4kwall", true, true, AppConfig.gifRateFlag);
                break;
            case R.id.button_gif:
                adManager.showInterstitialThen(1, "4kwall", true, false, AppConfig.wallpaperRateFlag);
                break;
            // Todays GIF
            case R.id.iv_home_today_gif:
                // Action to perform when the image is clicked
                if (initialized) {
                    // A tap is ignored until onCreate has finished wiring the views. Also,
                    // setAdapterTodayGIF disables the view, and a disabled view does not deliver
                    // clicks here at all.
                    adManager.showInterstitialThen(0, "today", true, true, false);
                }
                break;
            // Recycler View category items
            case R.id.button_more_latest:
                adManager.showInterstitialThen(0, "mLatest", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_popular:
                adManager.showInterstitialThen(0, "mPopular", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_rates:
                adManager.showInterstitialThen(0, "mRates", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_gm:
                adManager.showInterstitialThen(0, "mRecGM", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_gn:
                adManager.showInterstitialThen(0, "mRecGN", true, false, AppConfig.wallpaperRateFlag);
                break;

            case R.id.button_more_mesg:
                adManager.showInterstitialThen(0, "mMesg", true, false, AppConfig.wallpaperRateFlag);
                break;

            case R.id.button_more_mesgfest:
                adManager.showInterstitialThen(0, "mMesgFest", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_hrec_mesg:
                adManager.showInterstitialThen(0, "mMesgHrec", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_mesg_gm:
                adManager.showInterstitialThen(0, "mMesgGM", true, false, AppConfig.wallpaperRateFlag);
                break;
            case R.id.button_more_mesg_gn:
                adManager.showInterstitialThen(0, "mMesgGN", true, false, AppConfig.wallpaperRateFlag);
                break;

            case R.id.button_more_wall:
                adManager.showInterstitialThen(0, "4kwall", true, false, AppConfig.wallpaperRateFlag);
                break;

            case R.id.button_more_live:
                adManager.showInterstitialThen(1, "4kwall", true, false, AppConfig.wallpaperRateFlag);
                break;
        }
    }

    // Main Menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items from main_exit to the menu. Returning the super result keeps the default
        // menu display.
        getMenuInflater().inflate(R.menu.main_exit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_exit is handled here. Any other item falls through to the default handling and
        // returns its result.
        if (item.getItemId() == R.id.menu_exit) {
            adManager.exitApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The cast assumes the application class declared for the app is MyApplication. Any other
        // application class throws ClassCastException here.
        MyApplication app = (MyApplication) getApplication();
        Formatter.formatFileSize(app, app.getDiskCacheSize());
        // super.onBackPressed is not called, so back does not do the default finish. Back takes
        // the same exit path as the menu's exit item.
        adManager.exitApp();
    }

    @Override
    public final void onDestroy() {
        // The activity's own teardown runs first, and the ad views are released after it.
        super.onDestroy();

        // Each view is checked on its own, because a field stays null if onCreate stopped before
        // assigning it. destroyBanner or destroyNative is then called only for views that exist.
        if (adManager != null) {
            if (adView != null) adManager.destroyBanner(adView);
            if (adViewMiddle != null) adManager.destroyBanner(adViewMiddle);
            if (adViewBottom != null) adManager.destroyBanner(adViewBottom);
            if (adPlaceholder != null) adManager.destroyNative(adPlaceholder);
              if (middleFrame != null) adManager.destroyNative(middleFrame);
               if (bottomFrame != null) adManager.destroyNative(bottomFrame);
        }
    }


    // === GIF of the Day ===
    private void showHomeGIFImages() {
        // For a null or empty list the view shows the bg_banner drawable and is made
        // non-clickable. The badge and label stay GONE as onCreate left them, and the error is
        // logged through adManager.
        if (AppConfig.todayGifs == null || AppConfig.todayGifs.isEmpty()) {
            todayGifView.setClickable(false);
            todayGifView.setImageResource(R.drawable.bg_banner);
            adManager.logError("Activity_TopMain", "showHomeGIFImages", "No GIFs available for today");
            return;
        }
        // The image is made clickable here, but setAdapterTodayGIF disables it right afterwards.
        todayGifView.setClickable(true);
        todayLayout.setVisibility(View.VISIBLE);
        newIcon.setVisibility(View.VISIBLE);
        setAdapterTodayGIF(AppConfig.todayGifs);
    }
    // === Load GIF of the Day ===
    private void setAdapterTodayGIF(ArrayList<GifItem> arryList_today) {

        // showHomeGIFImages has already rejected null and empty lists, so this branch runs only if
        // the method is called from somewhere else.
        if (arryList_today == null || arryList_today.isEmpty()) {
            adManager.logError("Activity_TopMain", "setAdapterTodayGIF", "arryList_today is null or empty");
            Log.w("Error:", "Activity_TopMain: arryList_today is null or empty");
            return;
        } else {
            // The view is disabled before loading starts. A disabled view does not call onClick,
            // so taps during and after the load do nothing unless it is enabled again.
            todayGifView.setEnabled(false);
        }

        // Only the first item of the list is shown. The catch covers only
        // IllegalArgumentException, so any other exception, such as a NullPointerException from a
        // null url, propagates.
        try {
            // Get the url on the first position of the arrayList
            GifItem gifImage = arryList_today.get(0);
            // Only spaces are percent-encoded: "a b.gif" becomes "a%20b.gif", and every other
            // character is left as it is. Glide then decodes the result as an animated GIF,
            // center-crops it into the view, and keeps only the original downloaded bytes in its
            // disk cache. ImageLoadCallback is notified of the result.
            String imageUrlString = gifImage.url.replace(" ", "%20");
            // Convert the string to a Uri
            Uri imageUri = Uri.parse(imageUrlString);
            // Load the image using Glide
            Glide.with(todayGifView.getContext())
                    .asGif()  // Ensure it loads as a GIF
                    .load(imageUri)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new ImageLoadCallback(this, 2))
                    .into(todayGifView);
        } catch (IllegalArgumentException e) {
            // Failures are reported twice: through adManager.logError and to Logcat.
            adManager.logError("Activity_TopMain", "setAdapterTodayGIF", e.getMessage());
            Log.e("Error:", "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Fills one horizontal GIF row. A null or empty list hides the title, button and recycler.
     * Otherwise the items get a HomeGifAdapter wrapped in a slide-in-from-right animation adapter.
     */
    public final void bindGifRow( boolean hideButtons ,  TextView title
                                    , Button moreButton, RecyclerView recycler,
                                     ArrayList<GifItem> items, String type) {
        if (items == null || items.isEmpty()) {
            hideHomeGifRow(title, moreButton, recycler);
            Log.w("Error:", "Activity_TopMain: arryList is null or empty");
            return;
                            }
        // The flag is checked only after the emptiness test. Both paths hide the row, so true
        // hides it whatever the list holds.
        if(hideButtons){  hideHomeGifRow(title, moreButton, recycler); return;  }
        try {
          // The adapter and its MultiModeHolder both get the same list, together with the row's
          // type string.
          HomeGifAdapter adapter = new HomeGifAdapter(this,items, new MultiModeHolder(this,type,items,0));
            BaseAnimationAdapter animAdapter = new SlideInRightAnimationAdapter(adapter);
            // Each item animates over 500 ms. The overshoot tension of 0.9 is below the
            // interpolator's default of 2.0, so items pass their final position only slightly
            // before settling.
            animAdapter.firstOnly = true;
            animAdapter.duration = 500;
            animAdapter.interpolator = new OvershootInterpolator(.9f);
            // When the recycler is null the error is only logged, and the title and button keep
            // their visibility.
            if (recycler != null) { recycler.setAdapter(animAdapter);
            } else { Log.e("Error:", "setAdapterRVGifs: recyclerView is null");          }
        } catch (IllegalArgumentException e) {
            adManager.logError("Activity_TopMain", "setAdapterRVGifs", e.getMessage());
            Log.e("Error:", "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * This works like bindGifRow but for message rows: a null or empty list, or a true flag, hides
     * the row. Otherwise a MessageAdapter is attached without an animation wrapper.
     */
    public final void bindMessageRow( boolean hideButtons , TextView mesgTitle, Button moreButton, RecyclerView recycler, ArrayList<GifItem> items) {
        if (items == null || items.isEmpty()) {
            hideHomeGifRow(mesgTitle, moreButton, recycler);
            Log.w("Error:", "Activity_TopMain: arrayMesg is null or empty");
            return;
        }
        if(hideButtons){  hideHomeGifRow(mesgTitle, moreButton, recycler); return;  }
        try{
            // The same list object goes to both the adapter and its MultiRoleCallback.
            MessageAdapter adapter = new MessageAdapter( this, true,  items, new MultiRoleCallback(1, this, items ));
            if (recycler != null) { recycler.setAdapter(adapter);
            } else { Log.e("Error:", "setAdapterRVMesg: recyclerView is null"); }
        } catch (IllegalArgumentException e) {
            adManager.logError("Activity_TopMain", "setAdapterRVMesg", e.getMessage());
            Log.e("Error:", "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Unlike the other bind methods it has no hide flag, so a wallpaper row is shown whenever its
     * list is non-empty.
     */
    public final void bindWallpaperRow(
                             TextView wallTitle, Button moreButton, RecyclerView recycler,
                             ArrayList<GifItem> items, String categoryIS, int open_mode) {
        if (items == null || items.isEmpty()) {
            hideHomeGifRow(wallTitle, moreButton, recycler);
            Log.w("Error:", "Activity_TopMain: arrayListWall is null or empty");
            return;
        }
        try {
            WallpaperAdapter adapter = new WallpaperAdapter(this, items, open_mode);
            WallpaperOpenListener callback = new WallpaperOpenListener(this, open_mode, categoryIS);
            // The click callback is set through a field after the adapter is built. It carries the
            // same open mode and the category string.
            adapter.clickCallback = callback;
            if (recycler != null) { recycler.setAdapter(adapter);
            } else {
                Log.e("Error:", "setAdapterRVWall: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            adManager.logError("Activity_TopMain", "setAdapterRVWall", e.getMessage());
            Log.e("Error:", "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * GONE takes the views out of the layout, so the hidden row leaves no empty space. The method
     * touches only its arguments, which must all be non-null.
     */
    public static void hideHomeGifRow(TextView title, Button moreButton, RecyclerView recycler) {
        title.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
    }

    // === Open Gif activity ===
    public final void openGifDetails( ArrayList<GifItem> arryList, int pos) {
        // This is cleared before the next screen starts, and onResume sets it back when the user
        // returns here.
        AppConfig.showAds = false;
        Intent intent = new Intent(this, GIFsDetailsActivity.class);
        intent.putExtra("pos", pos);
        // The list travels through AppConfig.cachedGifs instead of the intent, and the
        // details screen gets only "pos" as an index into it. Clearing comes before copying, so
        // passing AppConfig.cachedGifs itself as arryList would leave it empty.
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(arryList);
        startActivity(intent);
    }

    // === Open Message activity ===
    public static void openMessageCategory( Activity_TopMain context,
            ArrayList<GifItem> arryListMessage, TextView msgTTLTextView_category) {
        // Same hand-off pattern as openGifDetails: the items go through AppConfig.pendingMessages, and
        // the title is read from the row's TextView at tap time.
        AppConfig.showAds = false;
        // The list is cleared before it is copied into. If arryListMessage is
        // AppConfig.pendingMessages itself, the clear empties it first and nothing is added.
        AppConfig.pendingMessages.clear();
        AppConfig.pendingMessages.addAll(arryListMessage);
        // The title is read from the row's TextView when the method runs, so it matches whatever
        // that view shows at that moment.
        String title = msgTTLTextView_category.getText().toString();
        Intent intent = new Intent(context, MessageCatItemActivity.class);
        // IS_CATITEM is always false from this screen. TITLE carries the text read above.
        intent.putExtra("IS_CATITEM", false);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    // === Open Search activity ===
    public static void openSearch( Activity_TopMain context,
            ArrayList<GifItem> arryListMessage, TextView msgTTLTextView_category) {
        AppConfig.showAds = false;
        // The search screen gets its title through AppConfig.gifTitle and its items through
        // AppConfig.cachedGifs. The intent carries only IS_CATITEM.
        AppConfig.gifTitle = msgTTLTextView_category.getText().toString();
        // The intent is built before the list is copied into AppConfig.cachedGifs, but
        // startActivity comes last, so the list is filled before the search screen starts.
        Intent intent = new Intent(context, SearchGIFActivity.class);
        intent.putExtra("IS_CATITEM", false);
        // As in openGifDetails, clearing comes first. Passing AppConfig.cachedGifs itself as
        // arryListMessage would therefore leave it empty.
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(arryListMessage);
        context.startActivity(intent);
    }

}
