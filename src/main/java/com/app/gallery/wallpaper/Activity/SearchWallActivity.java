/*
 * Searches wallpapers by the text in AppConfig.gifTitle and shows the results in a two-column
 * grid. When the network is up, onCreate sends the search URL to a ContentLoadTask. populateWalls
 * then builds a FavoriteAdapter over the wallList field, so the results must already be in
 * wallList when it is called. A tap goes through openDetails, which copies wallList into
 * AppConfig.cachedWallpapers and opens WallPaperDetailsActivity at that index.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.BaseAnimationAdapter;
import app.animation.ScaleInAnimationAdapter;
import app.gallery.ui.SearchWallClickListener;
import app.gallery.WallpaperSpanSizeLookup;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.loader.ContentLoadTask;
import app.wallpaper.FavoriteAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.safedk.android.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class SearchWallActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public int pageIndex = 0;
    public FavoriteAdapter wallAdapter;

    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public View noItemView;
    public ContentLoadTask fetchTask;
    public RecyclerView recyclerView;

    /**
     * Holds the search results; it starts empty, and populateWalls shows whatever it contains.
     */
    public ArrayList wallList;
    public String wallCategory;
    public String searchQuery;

    public LinearLayout adContainer;
    public AppUtils adHelper;
    public FrameLayout adPlaceholder;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);

        adHelper = new AppUtils(this, new SearchWallClickListener(this, 0));
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle(getWindow());

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        // gifTitle is both the toolbar title and the search text below.
        toolbar.setTitle(AppConfig.gifTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner ads load only when gifLoadFlag is false. The same flag selects WallpaperSpanSizeLookup
        // below.
        if (!AppConfig.gifLoadFlag){
            adContainer = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);
            if (adHelper != null) {
                if (adContainer != null && adPlaceholder != null) {
                    adHelper.loadBanner(adContainer,adPlaceholder);
                }
            }
        }

        noItemView = findViewById(R.id.lyt_no_item);

        wallList = new ArrayList();

        progressBar = findViewById(R.id.pb_wallcat);

        // Two columns; only when gifLoadFlag is set does WallpaperSpanSizeLookup assign per-item
        // spans.
        layoutManager = new GridLayoutManager(this, 2);
        if(AppConfig.gifLoadFlag){
            layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup());
        }

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // Tells RecyclerView that content changes don't change its own size, so it need not lay
        // itself out again for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        if(adHelper.isNetworkAvailable()) {
            fetchTask = new ContentLoadTask(new SearchWallClickListener(this, 1));
            // The text is URL-encoded. For example, "sun set" becomes "sun%20set".
            String url = AppConfig.primaryHost + AppConfig.searchUrl + Uri.encode(AppConfig.gifTitle);
            fetchTask.execute(url);
        }else{
            // wallList is still empty here, so this only logs, and the empty view is shown.
            populateWalls();
            progressBar.setVisibility(View.GONE);
            // The empty view is shown here because populateWalls never shows it.
            noItemView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noads, menu);


        // All items in menu_noads stay visible here, the rate item included.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item other than home opens a screen by key through AppUtils.openScreen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.nav_fav:
                adHelper.openScreen("favorite");
                return true;

            case R.id.nav_shareapp:
                adHelper.openScreen("shareapp");
                return true;

            case R.id.nav_rate:
                adHelper.openScreen("rateapp");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Once the results are shown, a return to this screen redraws them in place.
        if (wallAdapter != null)
            wallAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the progress bar first, so it disappears even when there is nothing to show.
     */
    public final void populateWalls() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // A null or empty list logs and returns, leaving any adapter already on the grid in place.
        if (wallList == null || wallList.isEmpty()) {
            adHelper.logError("SearchWallActivity", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "SearchWallActivity: arrayList is null or empty");
            return;
        }

        try {
            // Each successful call builds a new adapter and replaces the earlier one on the grid.
            wallAdapter = new FavoriteAdapter(this, wallList, new SearchWallClickListener(this, 2));

            BaseAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(wallAdapter);
            animationAdapter.firstOnly = true;
            animationAdapter.duration = 500;
            // The scale-in animation runs for 500 ms with an overshoot tension of 0.9.
            animationAdapter.interpolator = new OvershootInterpolator(.9f);

            if (recyclerView != null) {
                recyclerView.setAdapter(animationAdapter);
            } else {
                Log.e("Error:", "SearchWallActivity: recyclerView is null");
            }

        } catch (IllegalArgumentException e) {
            // Errors in building the adapter are logged and the screen stays open.
            adHelper.logError("SearchWallActivity", "setAdapter", e.getMessage());
            Log.e("Error:", "SearchWallActivity: Failed to create adapter: " + e.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (wallAdapter != null) {
            // The adapter may hold an ad view; it is destroyed and set to null so it is not used
            // again.
            if (wallAdapter.adView != null) {
                wallAdapter.adView.destroy();
                wallAdapter.adView = null;
            }
        }
        // adContainer and adPlaceholder are set only when gifLoadFlag was false, so the null
        // checks cover the other case.
        if (adHelper != null) {
            if (adContainer != null) {
                adHelper.destroyBanner(adContainer);
            }
            if (adPlaceholder != null) {
                adHelper.destroyNative(adPlaceholder);
            }
        }
    }

    /**
     * Replaces the contents of AppConfig.cachedWallpapers with a shallow copy of wallList, then opens
     * WallPaperDetailsActivity at the tapped index in "pos".
     */
    public static void openDetails(SearchWallActivity wallActivity, int position) {
        Intent intent = new Intent(wallActivity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);

        ArrayList cachedWallpapers = AppConfig.cachedWallpapers;
        cachedWallpapers.clear();
        // For example, with 5 results and the fourth tapped, cachedWallpapers holds those 5 items
        // in order, and pos is 3.
        cachedWallpapers.addAll(wallActivity.wallList);

        safeStartActivity(wallActivity, intent);
    }

    // Logs the call for SafeDK and starts the activity when an intent is given.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
