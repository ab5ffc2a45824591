/*
 * Shows favorite wallpapers in a two-column grid and sends each tap through
 * FavWallpaperClickHandler. openDetails publishes the list as AppConfig.cachedWallpapers and
 * starts WallPaperDetailsActivity at the tapped position, so the details screen reads items by
 * that shared index. onResume rebuilds the list from the database and creates a new adapter each
 * time. onDestroyView destroys the adapter's banner ad view. The click state (wallpaperId,
 * wallpaperName, rewardType) lives here so that both handler instances, one in the adapter and one
 * in AppUtils, see the same values.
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
import android.widget.TextView;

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
import app.animation.ScaleInAnimationAdapter;
import model.WallpaperItem2;
import app.wallpaper.FavoriteAdapter;

import java.util.ArrayList;

/**
 * Lists favorite wallpapers from DatabaseHelper (getWallpapers with "fav"). Nothing loads over the
 * network, so the progress bar starts hidden.
 */
public class FavWallpapersFragment extends Fragment {

    public DatabaseHelper favoritesStore;
    public ArrayList<WallpaperItem2> favWallpapers;
    public View emptyView;
    public TextView emptyText;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public FavoriteAdapter wallpaperAdapter;
    public View rootView;
    public String wallpaperId;
    public String wallpaperName;
    public int rewardType = 0;
    public AppUtils adManager;

    @Override
    public final View onCreateView(LayoutInflater inflater,                              ViewGroup container, Bundle savedInstance) {
        this.rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.isBackAllowed = false;
        getArguments().getInt("pos");
        // This handler receives the AppUtils callbacks, such as the "reward" result; the adapter
        // gets a separate instance built in showWallpapers.
        this.adManager = new AppUtils(getActivity(), new FavWallpaperClickHandler(this));
        this.favoritesStore = new DatabaseHelper(getActivity());
        this.favWallpapers = new ArrayList<>();
        this.favWallpapers.addAll(this.favoritesStore.getWallpapers("fav", ""));
        this.emptyView = this.rootView.findViewById(R.id.lyt_no_item);
        this.emptyText = this.emptyView.findViewById(R.id.tv_no_data);
        ((ProgressBar) this.rootView.findViewById(R.id.pb_wall)).setVisibility(View.GONE);
        // The banner needs more than five favorites and gifLoadFlag unset; with exactly five, no
        // banner loads.
        if (this.favWallpapers.size() > 5 && !AppConfig.gifLoadFlag) {
            this.adManager.loadBanner(this.rootView);
        }
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // When gifLoadFlag is set, FavWallpaperSpanLookup widens every cell at position % 7 == 6,
        // for example 6 and 13, to the full two-column row.
        if (AppConfig.gifLoadFlag){
            this.gridLayoutManager.setSpanSizeLookup(new FavWallpaperSpanLookup());
        }
        this.recyclerView = this.rootView.findViewById(R.id.rv_wall);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        showWallpapers();
        return this.rootView;
    }


    /**
     * Wallpapers go into AppConfig.cachedWallpapers, whereas the GIF lists fill cachedGifs.
     * Clear-then-add keeps "pos" aligned with this list's order.
     */
    public static void openDetails(FavWallpapersFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.cachedWallpapers.clear();
        AppConfig.cachedWallpapers.addAll(fragment.favWallpapers);
        startActivitySafely(fragment, intent);
    }

    public final void showWallpapers() {
        ArrayList<WallpaperItem2> arrayList = this.favWallpapers;
        if (arrayList != null && !arrayList.isEmpty()) {
            try {
                // A fresh handler per adapter; it still writes into this fragment's fields, which
                // the reward callback reads.
                this.wallpaperAdapter = new FavoriteAdapter(getActivity(), this.favWallpapers, new FavWallpaperClickHandler(this));
                ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(this.wallpaperAdapter);
                // The entry animation runs only the first time each item appears: 500 ms with an
                // overshoot tension of 0.9.
                scaleInAnimationAdapter.setFirstOnly(true);
                scaleInAnimationAdapter.setDuration(500);
                scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    // The empty view is hidden before the adapter is set, so a list that gains
                    // favorites on resume replaces the waiting message.
                    toggleEmptyView(false);
                    recyclerView.setAdapter(scaleInAnimationAdapter);
                    return;
                } else {
                    // Without a RecyclerView nothing is shown, and the empty view is left as it
                    // was.
                    Log.e("Error:", "FragmentFavWall: recyclerView is null");
                    return;
                }
            } catch (IllegalArgumentException e) {
                // Adapter construction failures are reported and swallowed; the screen keeps its
                // previous state.
                this.adManager.logError("FragmentFavWall", "setAdaptertoView", e.getMessage());
                Log.e("Error:", "FragmentFavWall: Failed to create adapter: " + e.getMessage());
            }
        } else {
            // An empty favorites list shows the waiting message, hides the grid and logs the case
            // through AppUtils and Logcat.
            toggleEmptyView(true);
            this.adManager.logError("FragmentFavWall", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentFavWall: arrayList is null or empty");
        }
    }

    /**
     * Needs the views found in onCreateView; calling it earlier would dereference null fields.
     */
    public final void toggleEmptyView(boolean emptyVisible) {
        if (emptyVisible) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyText.setText("Waiting for Favorite Image.");
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check skips the reload when onCreateView has not created the list.
        if (this.favWallpapers != null) {
            this.favWallpapers = new ArrayList<>();
            this.favWallpapers.addAll(this.favoritesStore.getWallpapers("fav", ""));
            showWallpapers();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the banner owned by the adapter is released, and the field is nulled so it is not
        // destroyed twice.
        if (this.wallpaperAdapter != null) {
            BaseAdView adView = this.wallpaperAdapter.adView;
            if (adView != null) {
                adView.destroy();
                this.wallpaperAdapter.adView = null;
            }
        }
    }

    // Logs the call for SafeDK before starting the activity.
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // Null intents return after logging and start nothing.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
