/*
 * Shows a two-column grid of GIF items that come either from a search request or from the shared
 * AppConfig.cachedGifs list. A list reaches the grid through populateGifs, which hides the
 * progress bar, wraps a GifAdapter in a scale-in animation adapter and installs it. openDetails
 * hands the shown list to GIFsDetailsActivity through AppConfig.cachedGifs and an index extra.
 * onDestroy frees the adapter's ad view and any banner or native ad that was loaded.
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
import app.gallery.ui.GifSpanSizeLookup;
import app.gallery.ui.SearchGifClickListener;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.loader.ContentLoadTask;
import app.wallpaper.GifAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.gms.internal.measurement.MultiRoleCallback;
import com.safedk.android.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * A grid of GIFs. They are fetched by search when IS_CATITEM is true (the default), or otherwise
 * taken from AppConfig.cachedGifs.
 */
public class SearchGIFActivity extends AppCompatActivity {

    public int pageIndex = 0;
    public GifAdapter gifAdapter;
    public boolean isLoading = false;

    public LinearLayout adContainer;
    public AppUtils adHelper;

    public Toolbar toolbar;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public View noItemView;
    public ContentLoadTask fetchTask;
    public RecyclerView recyclerView;

    public ArrayList gifList;
    public String categoryId, categoryName;
    /**
     * Chooses between search mode and cached mode. It also hides the rate item in cached mode and
     * decides whether openDetails copies the list.
     */
    public boolean isCatItem;
    public FrameLayout adPlaceholder;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The ViewPump wrapper lets the app-wide font setup reach this activity's inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);

        adHelper = new AppUtils(this, new SearchGifClickListener(this, 0));
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle(getWindow());

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        // gifTitle is both the toolbar title and, in search mode, the search text.
        toolbar.setTitle(AppConfig.gifTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner ads load only when gifLoadFlag is false. The same flag switches the grid to
        // GifSpanSizeLookup below.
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
        progressBar = findViewById(R.id.pb_wallcat);

        gifList = new ArrayList();
        // Two columns; only when gifLoadFlag is set does GifSpanSizeLookup decide how many columns
        // each position spans.
        layoutManager = new GridLayoutManager(this, 2);
        if(AppConfig.gifLoadFlag){
            layoutManager.setSpanSizeLookup(new GifSpanSizeLookup());
        }

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // Tells RecyclerView that content changes don't change its own size, so it need not lay
        // itself out again for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        Intent data = getIntent();
        // A missing extra counts as search mode.
        isCatItem = data.getBooleanExtra("IS_CATITEM", true);

        if(isCatItem) {
            // With no network, no request is made, and the empty view replaces the grid.
            if (adHelper.isNetworkAvailable()) {
                fetchTask = new ContentLoadTask(new SearchGifClickListener(this, 1));
                // Both values are URL-encoded. For example, "good morning" becomes
                // "good%20morning" and "#sun" becomes "%23sun".
                String url = AppConfig.primaryHost + AppConfig.gifSearchUrl +
                        Uri.encode(AppConfig.gifTitle) + "&gcat_id=" + Uri.encode(AppConfig.wallpaperTitle);
                fetchTask.execute(url);
            } else {
                showEmptyState(true);
                progressBar.setVisibility(View.GONE);
            }
        }else {
            // Shares the AppConfig.cachedGifs object instead of copying it.
            gifList = AppConfig.cachedGifs;
            // An empty or null cache only hides the progress bar and logs; this path does not show
            // the empty view.
            populateGifs(gifList);
        }
    }

    /**
     * Switches between the no-items view and the grid; after each call only one of the two is
     * visible.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            noItemView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noItemView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noads, menu);

        MenuItem item = menu.findItem(R.id.nav_rate);

        if(!isCatItem)
            item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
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

        // Once the list is shown, a return to this screen redraws it in place; while the search
        // runs, its progress bar stays.
        if (gifAdapter != null)
            gifAdapter.notifyDataSetChanged();

    }



    /**
     * A null or empty list logs and returns, leaving any adapter already on the grid in place.
     */
    public final void populateGifs(ArrayList arrayListGIF) {

        if (progressBar != null) progressBar.setVisibility(View.GONE);

        if (arrayListGIF == null || arrayListGIF.isEmpty()) {
            adHelper.logError("SearchGIFActivity", "setAdapter", "arrayListGIF is null or empty");
            Log.w("Error:", "SearchGIFActivity: arrayListGIF is null or empty");
            return;
        }

        try {
            // The adapter and its callback are built with the list passed in, not with the gifList
            // field.
            gifAdapter = new GifAdapter(this, arrayListGIF, new MultiRoleCallback(3, this, arrayListGIF));

            BaseAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(gifAdapter);
            animationAdapter.firstOnly = true;
            animationAdapter.duration = 500;
            // The scale-in animation runs for 500 ms with an overshoot tension of 0.9.
            animationAdapter.interpolator = new OvershootInterpolator(.9f);

            if (recyclerView != null) {recyclerView.setAdapter(animationAdapter);
            } else Log.e("Error:", "SearchGIFActivity: recyclerView is null");

        } catch (IllegalArgumentException e) {
            // Errors in building the adapter are logged and the screen stays open.
            adHelper.logError("SearchGIFActivity", "setAdapter", e.getMessage());
            Log.e("Error:", "SearchGIFActivity: Failed to create adapter: " + e.getMessage());
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter may hold an ad view; it is destroyed and set to null so it is not used
        // again.
        if (gifAdapter != null) {
            if (gifAdapter.adView != null) {
                gifAdapter.adView.destroy();
                gifAdapter.adView = null;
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
     * Starts GIFsDetailsActivity with the tapped index in "pos". In search mode it first replaces
     * the contents of AppConfig.cachedGifs with the shown list.
     */
    public static void openDetails(SearchGIFActivity searchGIFActivity, int position, ArrayList arrayListGIF) {

        Intent intent = new Intent(searchGIFActivity, GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        // In the other mode the list passed in is AppConfig.cachedGifs itself, so clear()
        // would empty it before addAll. That is why the copy is skipped then.
        if(searchGIFActivity.isCatItem) {
            ArrayList cachedGifs = AppConfig.cachedGifs;
            cachedGifs.clear();
            // For example, with 3 GIFs shown and the second tapped, cachedGifs ends up holding
            // those 3 items in order, and pos is 1.
            cachedGifs.addAll(arrayListGIF);
        }
        safeStartActivity(searchGIFActivity, intent);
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
