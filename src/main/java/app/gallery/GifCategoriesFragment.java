/*
 * Shows GIF categories in a grid. The grid is filled either at once from a shared pending list or
 * from a server request started in onCreateView. onCreateView has to run first: it creates
 * appUtils, finds the views and sets a one-column layout, and the other methods read those fields.
 * Three CategoryClickHandler instances are made: kind 0 goes to appUtils, kind 1 to the ApiTask
 * and kind 2 to the list adapter, so each caller reaches the fragment through its own kind.
 * setupGifsAdapter builds the animated adapter once gifCategories has items, showEmpty swaps the
 * list for a placeholder, and onConfigurationChanged switches between one and two columns.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.BaseAnimationAdapter;
import app.animation.ScaleInAnimationAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.loader.ApiTask;
import app.wallpaper.CategoryAdapter2;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MainActivity;

import java.util.ArrayList;

/**
 * Grid of GIF categories. It uses AppConfig.pendingGifCategories when that list has entries,
 * otherwise it fetches the list from the server.
 */
public class GifCategoriesFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList gifCategories;
    public ProgressBar progressBar;
    public View emptyView;
    /**
     * Created in onCreateView; setupGifsAdapter, onConfigurationChanged and the menu handler all
     * dereference it, so they need the view created first.
     */
    public AppUtils appUtils;

    public GifCategoriesFragment() {
        new SearchQueryHandler(this);
    }

    /**
     * Shows exactly one of the two views: true shows the placeholder and removes the list from
     * layout (GONE), false does the reverse.
     */
    public final void showEmpty(boolean isVisible) {
        if (isVisible) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When gifCategories is null or empty this only logs, so the grid keeps whatever adapter it
     * had. Otherwise CategoryAdapter2 is wrapped in a scale-in animation adapter. Only an
     * IllegalArgumentException from building it is caught and logged.
     */
    public final void setupGifsAdapter() {
        if (gifCategories != null && !gifCategories.isEmpty()) {
            try {
                RecyclerView.Adapter catAdapter = new CategoryAdapter2(getActivity(), gifCategories, new CategoryClickHandler(this, 2));
                BaseAnimationAdapter adapter = new ScaleInAnimationAdapter(catAdapter);
                adapter.firstOnly = true;
                adapter.duration = 500;
                // A tension of 0.9 is below OvershootInterpolator's default of 2, so items
                // overshoot only slightly.
                adapter.interpolator = new OvershootInterpolator(0.9f);
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                } else {
                    Log.e("Error:", "FragmentGIFCategories: recyclerView is null");
                }
            } catch (IllegalArgumentException ex) {
                appUtils.logError("FragmentGIFCategories", "setGifsCatAdapter", ex.getMessage());
                Log.e("Error:", "FragmentFavWall: Failed to create adapter: " + ex.getMessage());
            }
        } else {
            appUtils.logError("FragmentGIFCategories", "setGifsCatAdapter", "arrayGifsCat is null or empty");
            Log.w("Error:", "FragmentGIFCategories: arrayGifsCat is null or empty");
        }
    }

    /**
     * Reads the orientation from appUtils' context, not from newConfig. Landscape gives 2 columns;
     * anything else, including a null context, gives 1. A new GridLayoutManager is set on each
     * change, so recyclerView must already exist.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = appUtils.getContext();
        boolean isLandscape = context != null && context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            RecyclerView.LayoutManager layoutManagerTablet = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManagerTablet);
        } else {
            RecyclerView.LayoutManager layoutManagerTablet = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManagerTablet);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // Back navigation is allowed only if AppConfig.isLoading is false when the view is
        // created.
        MainActivity.isBackAllowed = !AppConfig.isLoading;
        emptyView = view.findViewById(R.id.lyt_no_item);
        progressBar = view.findViewById(R.id.pb_wall);
        appUtils = new AppUtils(getActivity(), new CategoryClickHandler(this, 0));
        // When pending data exists, the field is pointed at AppConfig.pendingGifCategories itself
        // rather than a copy, so changes made here show up there.
        gifCategories = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView = view.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(layoutManager);
        // With pending data, the spinner is hidden and the grid is filled at once. With none, the
        // spinner keeps its layout visibility and the request is handed to an ApiTask holding
        // handler kind 1.
        if (!AppConfig.pendingGifCategories.isEmpty()) {
            gifCategories = AppConfig.pendingGifCategories;
            progressBar.setVisibility(View.INVISIBLE);
            showEmpty(false);
            setupGifsAdapter();
        } else {
            // The two AppConfig strings are joined with no separator, so any slash between them
            // must come from one of the strings.
            String link = AppConfig.primaryHost + AppConfig.gifCategoryListUrl;
            new ApiTask(getActivity(), new CategoryClickHandler(this, 1)).execute(link);
        }
        // Lets onOptionsItemSelected below receive menu taps.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Maps three menu ids to appUtils.openScreen keys and consumes them; any other id falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_rate:
                appUtils.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                appUtils.openScreen("shareapp");
                return true;
            case R.id.nav_fav:
                appUtils.openScreen("favorite");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
