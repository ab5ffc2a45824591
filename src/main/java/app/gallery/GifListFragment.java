/*
 * Serves three GIF tabs from one fragment, chosen by the "pos" argument: 0 lists categories, 1 the
 * latest GIFs and 2 the popular ones. onCreateView builds the request URL from AppConfig and fills
 * the list from a shared cache or starts a fetch. Categories use an ApiTask and GIFs a
 * ContentLoadTask, and their results come back through WallpaperItemListener instances. Every
 * callback site gets its own WallpaperItemListener mode number, 0 to 4. openDetails copies the
 * current GIFs into AppConfig.cachedGifs before starting the details screen, onResume rebuilds the
 * adapter for the active tab, and onDestroyView releases the GIF adapter's banner ad view.
 */
package app.gallery;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.google.android.gms.ads.BaseAdView;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.animation.ScaleInAnimationAdapter;
import app.loader.ApiTask;
import app.loader.ContentLoadTask;
import model.CategoryItem2;
import model.GifItem;
import app.wallpaper.CategoryAdapter2;
import app.wallpaper.GifAdapter;

import java.util.ArrayList;

public class GifListFragment extends Fragment {

    /**
     * Set from position: "CAT", "LATEST" or "POPULAR".
     */
    public String listType;

    public int loadCount = 0;

    public View rootView;
    public View emptyView;
    public ProgressBar progressBar;
    public RecyclerView categoryRecyclerView, gifRecyclerView;
    public ArrayList<CategoryItem2> categories;
    public ArrayList<GifItem> gifs;
    public GridLayoutManager gridLayoutManager;
    public GridLayoutManager listLayoutManager;
    public GifAdapter gifAdapter;
    public String apiUrl;
    /**
     * Tab index from the "pos" argument; it stays 0, the categories tab, when no arguments are
     * set.
     */
    public int position;
    public ApiTask categoryFetchTask;
    public AppUtils adManager;
    // The GIF last tapped, kept for the rewarded-ad result
    public String selectedId, selectedUrl;
    public int lockStatus;
    public String requestUrl;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstance) {
        rootView = layoutInflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.isBackAllowed = false;
        if (getArguments() != null) {
            position = getArguments().getInt("pos");
        }
        String url = null;

        this.adManager = new AppUtils(getActivity(), new WallpaperItemListener(this, 0));
        new DatabaseHelper(getActivity());
        this.gifs = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.emptyView = rootView.findViewById(R.id.lyt_no_item);
        this.progressBar = rootView.findViewById(R.id.pb_wall);
        // One column for the category list, two for the GIF grid.
        this.listLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The custom span lookup is installed only when gifLoadFlag is set.
        if (AppConfig.gifLoadFlag){
            this.gridLayoutManager.setSpanSizeLookup(new GridSpanLookup());
        }
        // Both fields look up R.id.rv_wall, so they refer to the same RecyclerView; each branch
        // below sets the layout manager it needs on it.
        this.categoryRecyclerView = rootView.findViewById(R.id.rv_wall);
        this.categoryRecyclerView.setHasFixedSize(true);
        this.gifRecyclerView = rootView.findViewById(R.id.rv_wall);
        this.gifRecyclerView.setHasFixedSize(true);
        // Shown until data arrives; the cached branches hide it immediately.
        this.progressBar.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                this.listType = "CAT";
                url = AppConfig.primaryHost + AppConfig.gifCategoryListUrl;
                break;
            case 1:
                this.listType = "LATEST";
                // Example: with dayOfWeek 3 and hourOfDay 14 the latest URL ends in
                // "&day=3&hr=14"; the popular URL gets the same suffix.
                url = AppConfig.primaryHost + AppConfig.latestGifUrl + "&day=" + AppConfig.dayOfWeek + "&hr=" + AppConfig.hourOfDay;
                break;
            case 2:
                this.listType = "POPULAR";
                url = AppConfig.primaryHost + AppConfig.mostViewedGifWallpaperUrl + "&day=" + AppConfig.dayOfWeek + "&hr=" + AppConfig.hourOfDay;
                break;
        }

        if (this.position == 0) {
            // Categories are fetched once and then reused from the shared cache
            if (AppConfig.pendingGifCategories.isEmpty()) {
                // The fetched categories are delivered to a WallpaperItemListener with mode 2, and
                // the task is kept in categoryFetchTask.
                this.categoryFetchTask = new ApiTask(getActivity(), new WallpaperItemListener(this, 2));
                if (url != null) {
                    this.categoryRecyclerView.setLayoutManager(this.listLayoutManager);
                    this.categoryFetchTask.execute(new String[]{url});
                    return this.rootView;
                }
                return this.rootView;
            }
            // Assigns the shared list itself, not a copy, so this fragment and AppConfig hold the
            // same object.
            this.categories = AppConfig.pendingGifCategories;
            this.progressBar.setVisibility(View.INVISIBLE);
            this.categoryRecyclerView.setLayoutManager(this.listLayoutManager);
            setEmptyVisible(false);
            setCategoryAdapter();
            return this.rootView;
        }

        // The popular tab skips the network when AppConfig.popularGifCache already holds items. An
        // empty cache always triggers a fetch.
        boolean shouldFetch = true;
        if (this.listType.equals("POPULAR")) {
            if (!AppConfig.popularGifCache.isEmpty()) {
                this.gifs = AppConfig.popularGifCache;
                shouldFetch = false;
            }
        } else if (this.listType.equals("MOSTRATE") && !AppConfig.mostRatedGifCache.isEmpty()) {
            this.gifs = AppConfig.mostRatedGifCache;
            shouldFetch = false;
        }
        // Fetch path: the grid layout is set before the task runs, and the view is returned with
        // the progress bar still showing. The ContentLoadTask listener (mode 1) receives the
        // result.
        if (shouldFetch) {
            AsyncTask task = new ContentLoadTask(new WallpaperItemListener(this, 1));
            if (url != null) {
                this.gifRecyclerView.setLayoutManager(this.gridLayoutManager);
                task.execute(new String[]{url});
            }
            return this.rootView;
        }
        // Cache path: the GIFs are already in this.gifs, so the grid is shown and filled at once.
        this.gifRecyclerView.setLayoutManager(this.gridLayoutManager);
        this.progressBar.setVisibility(View.INVISIBLE);
        setEmptyVisible(false);
        showGifs();
        return this.rootView;
    }

    /**
     * The details screen gets only a position, so the whole current list is copied into
     * AppConfig.cachedGifs first. Clearing before addAll keeps "pos" pointing at the same
     * item in both lists.
     */
    public static void openDetails(GifListFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(fragment.gifs);
        startActivitySafely(fragment, intent);
    }

    /**
     * Unlike the favorites fragments, this method never toggles the empty view; callers do that
     * with setEmptyVisible. A null or empty list is only logged, leaving the views unchanged.
     */
    public final void showGifs() {
        ArrayList<GifItem> arrayList = this.gifs;
        if (arrayList != null && !arrayList.isEmpty()) {
            try {
                // Taps on GIFs go to a WallpaperItemListener with mode 3.
                this.gifAdapter = new GifAdapter(getActivity(), this.gifs, new WallpaperItemListener(this, 3));
                ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(this.gifAdapter);
                // First-appearance animation: 500 ms with an overshoot tension of 0.9.
                scaleInAnimationAdapter.setFirstOnly(true);
                scaleInAnimationAdapter.setDuration(500);
                scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
                if (this.gifRecyclerView != null) {
                    this.gifRecyclerView.setAdapter(scaleInAnimationAdapter);
                    return;
                } else {
                    Log.e("Error:", "FragmentLatestGIFs: recyclerView is null");
                    return;
                }
            } catch (IllegalArgumentException e) {
                // Construction failures are logged through AppUtils and Logcat and then ignored.
                this.adManager.logError("FragmentLatestGIFs", "setAdapter", e.getMessage());
                Log.e("Error:", "FragmentLatestGIFs: Failed to create adapter: " + e.getMessage());
            }
        } else {
            this.adManager.logError("FragmentLatestGIFs", "setAdapter", "arrayListGifs is null or empty");
            Log.w("Error:", "FragmentLatestGIFs: arrayListGifs is null or empty");
        }
    }

    /**
     * Toggles gifRecyclerView, which is the same view as categoryRecyclerView, so it applies on
     * every tab; it needs the views from onCreateView.
     */
    public final void setEmptyVisible(boolean emptyVisible) {
        if (emptyVisible) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.gifRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.gifRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a one-column CategoryAdapter2 list from categories with a mode 4 listener, animated
     * like the GIF grid; unlike showGifs, it does not check for an empty list.
     */
    public final void setCategoryAdapter() {
        try {
            CategoryAdapter2 wallpaperAdapter = new CategoryAdapter2(getActivity(), this.categories, new WallpaperItemListener(this, 4));
            ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(wallpaperAdapter);
            scaleInAnimationAdapter.setFirstOnly(true);
            scaleInAnimationAdapter.setDuration(500);
            scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
            this.categoryRecyclerView.setAdapter(scaleInAnimationAdapter);
        } catch (IllegalArgumentException e) {
            this.adManager.logError("FragmentLatestGIFs", "setGifsCatAdapter", e.getMessage());
            Log.e("FragmentLatestGIFs", "Failed to create adapter: " + e.getMessage());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the categories tab the adapter is rebuilt from categories, which onCreateView sets to
        // a non-null list; other tabs rebuild the GIF adapter when gifs is set.
        if (this.position == 0) {
            if (this.categories != null) {
                setCategoryAdapter();
                return;
            }
        }
        ArrayList<GifItem> arrayList = this.gifs;
        if (arrayList != null) {
            showGifs();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only gifAdapter's banner ad view is destroyed and cleared, so repeated calls do nothing
        // more.
        if (this.gifAdapter != null) {
            BaseAdView adView = this.gifAdapter.adView;
            if (adView != null) {
                adView.destroy();
                this.gifAdapter.adView = null;
            }
        }
    }

    // Logs the call for SafeDK before starting the activity.
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
