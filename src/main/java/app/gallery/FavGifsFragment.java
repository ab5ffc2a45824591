/*
 * Shows the user's favorite GIFs, read from DatabaseHelper.getFavoriteGifs, in a two-column grid
 * with no network load. Taps go to FavGifClickHandler, which may require a rewarded prompt before
 * it calls openDetails. openDetails copies favGifs into AppConfig.cachedGifs and starts the
 * details screen at the tapped position. onResume re-reads the favorites and rebuilds the adapter,
 * so changes made elsewhere show on return. onDestroyView releases the banner ad view the adapter
 * holds.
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
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.google.android.gms.ads.BaseAdView;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.animation.ScaleInAnimationAdapter;
import model.GifItem;
import app.wallpaper.GifAdapter;

import java.util.ArrayList;

public class FavGifsFragment extends Fragment {

    public DatabaseHelper favoritesStore;
    public ArrayList<GifItem> favGifs;

    public View emptyView;
    public TextView emptyText;
    public GridLayoutManager gridLayoutManager;
    public GifAdapter gifAdapter;
    public RecyclerView gifRecyclerView;
    public View rootView;
    /**
     * Id and url of the last tapped GIF, with rewardType, written by FavGifClickHandler before a
     * possible reward prompt.
     */
    public String gifId;
    public String gifName;
    public int rewardType = 0;
    public AppUtils adManager;

    @Override
    public final View onCreateView(LayoutInflater inflater,                              ViewGroup container, Bundle savedInstance) {
        this.rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.isBackAllowed = false;
        getArguments().getInt("pos");

        // AppUtils gets its own handler instance; it shares tap state with the adapter's handler
        // only through this fragment's fields.
        this.adManager = new AppUtils(getActivity(), new FavGifClickHandler(this));
        this.favoritesStore = new DatabaseHelper(getActivity());
        this.favGifs = new ArrayList<>();
        this.favGifs.addAll(this.favoritesStore.getFavoriteGifs());
        this.emptyView = this.rootView.findViewById(R.id.lyt_no_item);
        this.emptyText = this.emptyView.findViewById(R.id.tv_no_data);
        ((ProgressBar) this.rootView.findViewById(R.id.pb_wall)).setVisibility(View.GONE);
        // The banner loads only with more than five favorites and gifLoadFlag unset: six items
        // show it, five do not.
        if (this.favGifs.size() > 5 && !AppConfig.gifLoadFlag) {
            this.adManager.loadBanner(this.rootView);
        }
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // With gifLoadFlag set, positions 6, 13, 20 and so on span both columns, since position %
        // 7 == 6.
        if (AppConfig.gifLoadFlag){
            this.gridLayoutManager.setSpanSizeLookup(new FavGifSpanLookup());
        }
        this.gifRecyclerView = this.rootView.findViewById(R.id.rv_wall);
        this.gifRecyclerView.setLayoutManager(this.gridLayoutManager);
        this.gifRecyclerView.setHasFixedSize(true);
        showGifs();
        return this.rootView;
    }

    /**
     * The details screen receives only a position, so favGifs is copied into
     * AppConfig.cachedGifs in the same order first.
     */
    public static void openDetails(FavGifsFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(fragment.favGifs);
        startActivitySafely(fragment, intent);
    }

    public final void showGifs() {
        ArrayList<GifItem> arrayList = this.favGifs;
        if (arrayList != null && !arrayList.isEmpty()) {
            try {
                this.gifAdapter = new GifAdapter(getActivity(), this.favGifs, new FavGifClickHandler(this));
                ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(this.gifAdapter);
                // Items animate only on their first appearance, for 500 ms with a slight
                // overshoot.
                scaleInAnimationAdapter.setFirstOnly(true);
                scaleInAnimationAdapter.setDuration(500);
                scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
                RecyclerView recyclerView = this.gifRecyclerView;
                if (recyclerView != null) {
                    // Hiding the empty view here matters when onResume refills a list that was
                    // empty before.
                    toggleEmptyView(false);
                    recyclerView.setAdapter(scaleInAnimationAdapter);
                    return;
                } else {
                    Log.e("Error:", "FragmentFavGIFs: recyclerView is null");
                    return;
                }
            } catch (IllegalArgumentException e) {
                // A failed adapter construction is only logged; the grid keeps whatever adapter it
                // had.
                this.adManager.logError("FragmentFavGIFs", "setAdaptertoView", e.getMessage());
                Log.e("Error:", "FragmentFavGIFs: Failed to create adapter: " + e.getMessage());
            }
        } else {
            // A null or empty list shows the waiting message and logs the case through AppUtils
            // and Logcat.
            toggleEmptyView(true);
            this.adManager.logError("FragmentFavGIFs", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentFavGIFs: arrayList is null or empty");
        }
    }

    /**
     * Requires emptyView, emptyText and gifRecyclerView, so it works only after onCreateView has
     * found them.
     */
    public final void toggleEmptyView(boolean emptyVisible) {
        if (emptyVisible) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyText.setText("Waiting for Favorite Image.");
            this.gifRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.gifRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // favGifs is null only before onCreateView has run, so a resume without a view does
        // nothing.
        if (this.favGifs != null) {
            this.favGifs = new ArrayList<>();
            this.favGifs.addAll(this.favoritesStore.getFavoriteGifs());
            showGifs();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Destroys the banner ad view held by the adapter and nulls the reference, so a repeated
        // call does nothing further.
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
        // A null intent is dropped silently after the log line.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
