/*
 * Shows one tab of a two-column wallpaper grid, chosen by the "pos" argument (0, 1 or 2).
 * onCreateView makes three WallpaperCallback objects: mode 0 goes to the reward ads, mode 1 to the
 * content loader, and mode 2 (built in setupAdapter) to the adapter for item clicks. Online,
 * ContentLoadTask fetches the tab's URL, and its callback appends to wallpapers and calls
 * setupAdapter. Offline, the list is read from the local "latest" table. The fields are public
 * because the callback reads and writes them: the list, the selection, the progress bar and the
 * database.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.google.android.gms.ads.BaseAdView;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.loader.ContentLoadTask;
import app.wallpaper.WallpaperAdapter2;

import app.animation.ScaleInAnimationAdapter;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {
    /**
     * Created with a mode 0 callback; it also checks the network and records errors for this
     * fragment.
     */
    public AppUtils rewardAds;
    public GridLayoutManager layoutManager;
    public WallpaperAdapter2 adapter;
    public ScaleInAnimationAdapter animatedAdapter;
    /**
     * Raw list of WallpaperItem2 entries, which the callback casts on read; the loader's callback
     * appends to it, and openDetails copies it.
     */
    public ArrayList wallpapers;
    public View emptyView;
    public ProgressBar progressBar;
    public DatabaseHelper database;
    public ContentLoadTask loadTask;
    /**
     * Tab index, left at 0 when there are no arguments; it picks the URL or table query, and the
     * callback treats 0 as the tab that owns the "latest" table.
     */
    public int position;
    public RecyclerView recyclerView;
    /**
     * These three are written by the callback's single-index click before a reward prompt and read
     * again when the "reward" result arrives.
     */
    public String selectedId;
    public String selectedPath;
    public int selectedType = 0;

    /**
     * The details screen receives only an index. The list itself goes through
     * AppConfig.cachedWallpapers, which is cleared first so "pos" indexes this tab's items in the same
     * order.
     */
    public static void openDetails(WallpaperFragment instance, int pos) {
        Intent details = new Intent(instance.getActivity(), WallPaperDetailsActivity.class);
        details.putExtra("pos", pos);
        // Clearing before copying keeps the static list equal to this tab's list, so index 3 here
        // is index 3 there.
        AppConfig.cachedWallpapers.clear();
        AppConfig.cachedWallpapers.addAll(instance.wallpapers);
        startActivityWithLog(instance, details);
    }

    public void setupAdapter() {
        // A null or empty list shows the empty view and records an error instead of attaching an
        // adapter.
        if (wallpapers != null && !wallpapers.isEmpty()) {
            try {
                // A new adapter is built on every call, with a mode 2 callback for item clicks. The
                // banner of the one it replaces is destroyed.
                if (adapter != null && adapter.adView != null) {
                    adapter.adView.destroy();
                }
                adapter = new WallpaperAdapter2(getActivity(), wallpapers, new WallpaperCallback(this, 2));
                animatedAdapter = new ScaleInAnimationAdapter(adapter);
                animatedAdapter.firstOnly = true;
                animatedAdapter.duration = 500;
                animatedAdapter.interpolator = new OvershootInterpolator(0.9f);
                // When there is no RecyclerView the new adapter is built but not attached, and
                // only a log line is written.
                if (recyclerView != null) {
                    showEmpty(false);
                    recyclerView.setAdapter(animatedAdapter);
                } else {
                    Log.e("Error:", "FragmentLatest: recyclerView is null");
                }
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException is caught here; the view is left as it was, and
                // other exceptions propagate.
                rewardAds.logError("FragmentLatest", "setAdapter", e.getMessage());
                Log.e("Error:", "FragmentLatest: Failed to create adapter: " + e.getMessage());
            }
        } else {
            showEmpty(true);
            rewardAds.logError("FragmentLatest", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentLatest: arrayList is null or empty");
        }
    }

    /**
     * Needs emptyView and recyclerView, which are set in onCreateView.
     */
    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.isBackAllowed = false;

        if (getArguments() != null) {
            position = getArguments().getInt("pos");
        }

        // -- initialized --//
        rewardAds = new AppUtils(getActivity(), new WallpaperCallback(this, 0));
        database = new DatabaseHelper(getActivity());
        // A fresh empty list on each view creation means the mode 1 callback's onStart sees size 0
        // and shows the progress bar.
        wallpapers = new ArrayList();

        // INITIALIZE VIEW
        emptyView = rootView.findViewById(R.id.lyt_no_item);
        progressBar = rootView.findViewById(R.id.pb_wall);
        layoutManager = new GridLayoutManager(getActivity(), 2);

        // GIF LAYOUT AD TYPE
        if (AppConfig.gifLoadFlag) {
            // With this lookup every seventh cell (positions 6, 13, 20...) fills both columns.
            layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup());
        }
        recyclerView = rootView.findViewById(R.id.rv_wall);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // -- ContentLoadTask -- //
        if (rewardAds.isNetworkAvailable()) {
            // On start, this callback shows progress and, for tab 0, empties the table; on load,
            // it hides progress, stores rows for tab 0, appends and rebuilds the adapter.
            loadTask = new ContentLoadTask(new WallpaperCallback(this, 1));
            // For example, tab 1 loads primaryHost + mostViewedWallpaperUrl, and any position
            // other than 0 to 2 starts no load.
            if (position == 0) {
                loadTask.execute(AppConfig.primaryHost + AppConfig.latestUrl);
            } else if (position == 1) {
                loadTask.execute(AppConfig.primaryHost + AppConfig.mostViewedWallpaperUrl);
            } else if (position == 2) {
                loadTask.execute(AppConfig.primaryHost + AppConfig.mostRatedWallpaperUrl);
            }
        } else {
            // Offline, every tab reads the "latest" table that tab 0 loads refill, passing "" or
            // "views" or "rate"; another position keeps the empty list, so the empty view shows.
            if (position == 0) {
                wallpapers = database.getWallpapers("latest", "");
            } else if (position == 1) {
                wallpapers = database.getWallpapers("latest", "views");
            } else if (position == 2) {
                wallpapers = database.getWallpapers("latest", "rate");
            }
            setupAdapter();
            // No loader runs here, so the progress bar is hidden directly.
            progressBar.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            BaseAdView adView = adapter.adView;
            if (adView != null) {
                adView.destroy();
                // Nulling the field stops setupAdapter from destroying the same banner again.
                adapter.adView = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This rebuilds the adapter on every resume; after an online start the list is still
        // empty, so the empty view shows until onLoaded adds items.
        if(wallpapers != null) {
            setupAdapter();
        }
    }

    /**
     * Writes a fixed log line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
