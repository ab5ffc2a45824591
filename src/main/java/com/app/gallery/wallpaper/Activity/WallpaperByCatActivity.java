/*
 * Shows a two-column grid of one category's wallpapers. onCreate reads cid and cname from the
 * intent and sets up the toolbar. When the network is up, it starts ContentLoadTask on primaryHost
 * + categoryUrl + cid with WallpaperCategoryCallbacks mode 1; offline it only shows the empty
 * view. refreshAdapter shows the wallpapers list through a FavoriteAdapter whose taps reach
 * callbacks mode 2. openDetails copies that list into the shared AppConfig.cachedWallpapers before
 * starting WallPaperDetailsActivity at the tapped position.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import app.gallery.ui.WallpaperCategoryCallbacks;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.loader.ContentLoadTask;
import app.wallpaper.FavoriteAdapter;
import model.WallpaperItem2;

/**
 * The wallpapers of one category (extras "cid" and "cname"), fetched from categoryUrl + cid.
 * WallpaperCategoryCallbacks serves it: mode 0 after the reward ad, 1 the load, 2 the taps.
 */
public class WallpaperByCatActivity extends AppCompatActivity {
    /**
     * Built with WallpaperCategoryCallbacks mode 0, the reward-ad path.
     */
    public AppUtils appUtils;
    public DatabaseHelper database;
    public String categoryId;
    /**
     * Created empty and never replaced, so the adapter built over it sees later additions after
     * notifyDataSetChanged.
     */
    public ArrayList<WallpaperItem2> wallpapers = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;
    public FavoriteAdapter adapter;
    // The item chosen last, kept for the reward callback.
    public int type;
    public String id;
    public String url;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);
        appUtils = new AppUtils(this, new WallpaperCategoryCallbacks(this, 0));
        database = new DatabaseHelper(this);
        categoryId = getIntent().getStringExtra("cid");

        Toolbar toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(getIntent().getStringExtra("cname"));
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = findViewById(R.id.lyt_no_item);
        progressBar = findViewById(R.id.pb_wallcat);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // Tells RecyclerView that item changes never change its own size, so it can skip relayout
        // of the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        if (appUtils.isNetworkAvailable()) {
            // A missing cid extra is appended as the text "null", since Java string concatenation
            // writes null that way.
            new ContentLoadTask(new WallpaperCategoryCallbacks(this, 1)).execute(AppConfig.primaryHost + AppConfig.categoryUrl + categoryId);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the loaded wallpapers; the adapter is made on the first call and notified after. */
    public final void refreshAdapter() {
        if (adapter == null) {
            // The first call creates and attaches the adapter; later calls only notify it, because
            // it already holds the same wallpapers list.
            adapter = new FavoriteAdapter(this, wallpapers, new WallpaperCategoryCallbacks(this, 2));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** Same hand-over as the other wallpaper lists: the items go through AppConfig.cachedWallpapers. */
    public static void openDetails(WallpaperByCatActivity activity, int position) {
        Intent intent = new Intent(activity, WallPaperDetailsActivity.class);
        // "pos" indexes into AppConfig.cachedWallpapers, filled just below.
        intent.putExtra("pos", position);
        // Clearing first drops any list left by an earlier screen, and addAll copies the items so
        // later changes to wallpapers do not reach the details screen.
        AppConfig.cachedWallpapers.clear();
        AppConfig.cachedWallpapers.addAll(activity.wallpapers);
        activity.startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, returning to the screen that opened this one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
