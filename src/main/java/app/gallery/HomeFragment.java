/*
 * Builds the home screen: three horizontal GIF rows (latest, most viewed, rated) and one featured
 * "today" GIF. All four are loaded by a single HomeDataLoadTask started in onCreateView, with the
 * current day of week and hour in its URL. HomeFragmentListener instances, told apart by kind,
 * receive the task's start and result callbacks, row taps, the like button and helper callbacks.
 * onResult appends the four lists and calls bindAdapters to fill the views. A row tap goes through
 * openGifItem, which stores the item's type, id and url in lockState, selectedId and selectedUrl.
 * It then either asks helper for a reward prompt (locked items) or opens the details screen
 * through openGifDetails. The listener later reads those stored fields when it records recent
 * items.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.BaseAnimationAdapter;
import app.animation.SlideInRightAnimationAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.loader.HomeDataLoadTask;
import model.GifItem;
import model.WallpaperItem2;
import app.wallpaper.HomeGifAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeFragment extends Fragment {
    public DatabaseHelper favorites;
    public AppUtils helper;
    /**
     * lockState holds the type of the last tapped item, where 1 means locked. dayOfWeek and
     * hourOfDay are captured once per onCreateView and go into the load URL.
     */
    public int lockState = 0, dayOfWeek, hourOfDay;
    /**
     * Id and url of the last item passed to openGifItem or openWallpaperItem; HomeFragmentListener
     * reads them to build a RecentItem.
     */
    public String selectedId, selectedUrl;
    public TextView latestEmptyText, mostViewEmptyText, ratedEmptyText;
    public RecyclerView latestRecycler, mostViewRecycler, ratedRecycler;
    /**
     * Raw lists created empty in onCreateView and appended by HomeFragmentListener.onResult.
     * todayGifs.get(0) is the featured item used by the image load, the like button and the today
     * tap.
     */
    public ArrayList latestGifs, mostViewGifs, ratedGifs, todayGifs;
    public FragmentManager fragmentManager;
    public LinearLayout contentLayout;
    public ProgressBar homeProgress, todayProgress;
    public View rootView;
    public HomeDataLoadTask homeDataTask;
    public RoundedImageView todayImage;
    public ImageView todayGifView;

    /**
     * Reads the type, id and url of the item at position, so position must be a valid index of
     * wallpapersList. A type-1 item that AppUtils.isUnlocked rejects goes to
     * helper.showRewardPrompt with the position and key. Any other item, for example type 0 even
     * when not unlocked, copies the whole list into AppConfig.cachedWallpapers and opens
     * WallPaperDetailsActivity with the index as "pos".
     */
    public static void openWallpaperItem(HomeFragment homeFragment, String key, int position, ArrayList wallpapersList) {
        HomeFragment homeFragment2 = homeFragment;
        homeFragment2.lockState = ((WallpaperItem2) wallpapersList.get(position)).type;
        homeFragment2.selectedId = ((WallpaperItem2) wallpapersList.get(position)).id;
        homeFragment2.selectedUrl = ((WallpaperItem2) wallpapersList.get(position)).url;
        boolean unlocked = AppUtils.isUnlocked(homeFragment2.selectedId, homeFragment2.selectedUrl);
        if (homeFragment2.lockState == 1 && !unlocked) {
            homeFragment2.helper.showRewardPrompt(position, key);
        } else {
            Intent intent = new Intent(homeFragment2.getActivity(), WallPaperDetailsActivity.class);
            // Cleared first so the details screen sees only this list, not items left from an
            // earlier open.
            AppConfig.cachedWallpapers.clear();
            AppConfig.cachedWallpapers.addAll(wallpapersList);
            intent.putExtra("pos", position);
            startActivityLogged(homeFragment2, intent);
        }
    }

    /**
     * Same lock check as openWallpaperItem, but for GifItem rows. Example: a locked type-1 item in
     * the latest row triggers showRewardPrompt(position, "latest"); a type-1 item already unlocked
     * goes straight to openGifDetails(gifsList, position). The key passed in matches a case of
     * HomeFragmentListener's string-keyed onItemClick.
     */
    public static void openGifItem(HomeFragment homeFragment, String value, int position, ArrayList gifsList) {
        HomeFragment homeFragment2 = homeFragment;
        homeFragment2.lockState = ((GifItem) gifsList.get(position)).type;
        homeFragment2.selectedId = ((GifItem) gifsList.get(position)).id;
        homeFragment2.selectedUrl = ((GifItem) gifsList.get(position)).url;
        boolean unlocked = AppUtils.isUnlocked(homeFragment2.selectedId, homeFragment2.selectedUrl);
        if (homeFragment2.lockState == 1 && !unlocked) {
            homeFragment2.helper.showRewardPrompt(position, value);
        } else {
            homeFragment2.openGifDetails(gifsList, position);
        }
    }

    /**
     * true shows the list and removes the placeholder text from layout; false does the reverse.
     */
    public static void toggleEmptyState(boolean notEmpty, RecyclerView recyclerView, TextView emptyTextView) {
        if (notEmpty) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The details screen gets only the position; the items travel through
     * AppConfig.cachedGifs. If gifsList is that same list, clear() empties it before addAll
     * and nothing is copied.
     */
    public final void openGifDetails(ArrayList gifsList, int position) {
        Intent intent = new Intent(getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(gifsList);
        startActivityLogged(this, intent);
    }

    /**
     * Shared catch handler for bindAdapters. errorContext names the row in the Log text, while
     * helper.logError always gets the same method label.
     */
    public final void showAdapterError(String errorContext, IllegalArgumentException ex) {
        helper.logError("FragmentHome", "setAdapterToListview", ex.getMessage());
        Log.e("Error:", "FragmentHome: Failed to create " + errorContext + " adapter: " + ex.getMessage());
    }

    /**
     * Shows the content and hides the main spinner before looking at the data, so the layout
     * becomes visible even when all four lists are empty; that case only logs. todayImage is
     * always hidden here, leaving todayGifView to show the featured item. Each row gets a new
     * adapter on every call, which is why onResume can safely call this again.
     */
    public final void bindAdapters() {
        boolean isLatest = latestGifs != null && !latestGifs.isEmpty();
        boolean isMostView = mostViewGifs != null && !mostViewGifs.isEmpty();
        boolean isRated = ratedGifs != null && !ratedGifs.isEmpty();
        boolean isToday = todayGifs != null && !todayGifs.isEmpty();
        contentLayout.setVisibility(View.VISIBLE);
        homeProgress.setVisibility(View.GONE);
        todayImage.setVisibility(View.GONE);
        if (!isLatest && !isMostView && !isRated && !isToday) {
            helper.logError("FragmentHome", "setAdapterToListviewGIF", "All Array is null");
        } else {
            // Each row's placeholder follows its own list. For example, an empty mostViewGifs with
            // a non-empty latestGifs shows the most-viewed text and the latest row.
            toggleEmptyState(isLatest, latestRecycler, latestEmptyText);
            toggleEmptyState(isMostView, mostViewRecycler, mostViewEmptyText);
            toggleEmptyState(isRated, ratedRecycler, ratedEmptyText);
            if (isLatest) {
                try {
                    // Kinds 5, 6 and 7 make HomeFragmentListener.onItemClick(int) open from
                    // latestGifs, mostViewGifs and ratedGifs respectively.
                    RecyclerView.Adapter latestAdapter = new HomeGifAdapter(getActivity(), latestGifs, new HomeFragmentListener(this, 5));
                    BaseAnimationAdapter adapter = new SlideInRightAnimationAdapter(latestAdapter);
                    adapter.firstOnly = true;
                    adapter.duration = 500;
                    // Tension 0.9 is below OvershootInterpolator's default of 2, giving a small
                    // overshoot; all three rows share these settings.
                    adapter.interpolator = new OvershootInterpolator(0.9f);
                    if (latestRecycler != null) {
                        latestRecycler.setAdapter(adapter);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView LatestGif is null");
                    }
                } catch (IllegalArgumentException ex) {
                    showAdapterError("LatestGif", ex);
                }
            }
            if (isMostView) {
                try {
                    RecyclerView.Adapter mostViewAdapter = new HomeGifAdapter(getActivity(), mostViewGifs, new HomeFragmentListener(this, 6));
                    BaseAnimationAdapter adapter2 = new SlideInRightAnimationAdapter(mostViewAdapter);
                    adapter2.firstOnly = true;
                    adapter2.duration = 500;
                    adapter2.interpolator = new OvershootInterpolator(0.9f);
                    if (mostViewRecycler != null) {
                        mostViewRecycler.setAdapter(adapter2);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView MostViewGif is null");
                    }
                } catch (IllegalArgumentException ex) {
                    showAdapterError("MostViewGif", ex);
                }
            }
            if (isRated) {
                try {
                    RecyclerView.Adapter ratedAdapter = new HomeGifAdapter(getActivity(), ratedGifs, new HomeFragmentListener(this, 7));
                    BaseAnimationAdapter adapter3 = new SlideInRightAnimationAdapter(ratedAdapter);
                    adapter3.firstOnly = true;
                    adapter3.duration = 500;
                    adapter3.interpolator = new OvershootInterpolator(0.9f);
                    if (ratedRecycler != null) {
                        ratedRecycler.setAdapter(adapter3);
                    } else {
                        Log.e("Error:", "FragmentHome: recyclerView ratedGif is null");
                    }
                } catch (IllegalArgumentException ex) {
                    showAdapterError("RatedGif", ex);
                }
            }
            // Only the first today item is shown. Spaces in its url become %20 before parsing, so
            // "a b.gif" becomes "a%20b.gif"; other characters pass through unchanged.
            if (isToday) {
                try {
                    Uri galleryUri = Uri.parse(((GifItem) todayGifs.get(0)).url.replace(" ", "%20"));
                    RequestManager manager = Glide.with(todayGifView.getContext());
                    // DiskCacheStrategy.DATA caches the downloaded source data. ImageLoadCallback
                    // kind 1 clears todayGifView's background once the drawable is ready.
                    RequestBuilder requestBuilder = (RequestBuilder) manager.asDrawable().load(galleryUri).centerCrop();
                    ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA))
                            .listener(new ImageLoadCallback(this, 1))
                            .into(todayGifView);
                    // Hidden as soon as the request is queued, not when it finishes; if there is
                    // no today item this spinner stays visible.
                    todayProgress.setVisibility(View.GONE);
                } catch (IllegalArgumentException ex) {
                    showAdapterError("TodayGif", ex);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Everything here reruns on each view creation. The four lists are replaced by new empty ones
     * and a new load starts, so earlier data is dropped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        MainActivity.isBackAllowed = true;
        favorites = new DatabaseHelper(getActivity());
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and HOUR_OF_DAY from 0 to 23; a Tuesday at 14:05
        // gives 3 and 14.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Kind 8 matters only to the kind-based callbacks. The listener's string-keyed
        // onItemClick, whose cases match the keys given to helper.showInterstitialThen and
        // showRewardPrompt, ignores kind.
        helper = new AppUtils(getActivity(), new HomeFragmentListener(this, 8));
        // Used by HomeFragmentListener for the "cats" fragment swap; getActivity() must be
        // non-null at this point.
        fragmentManager = getActivity().getSupportFragmentManager();
        latestGifs = new ArrayList<>();
        mostViewGifs = new ArrayList<>();
        ratedGifs = new ArrayList<>();
        todayGifs = new ArrayList<>();
        Button latestAllButton = rootView.findViewById(R.id.button_latest_all);
        Button mostViewAllButton = rootView.findViewById(R.id.button_mostview_all);
        Button ratedAllButton = rootView.findViewById(R.id.button_rated_all);
        Button catButton = rootView.findViewById(R.id.button_goto_cat);
        Button wallButton = rootView.findViewById(R.id.button_goto_wall);
        latestEmptyText = rootView.findViewById(R.id.tv_empty_home_latest);
        mostViewEmptyText = rootView.findViewById(R.id.tv_empty_home_mostview);
        ratedEmptyText = rootView.findViewById(R.id.tv_empty_home_rated);
        catButton.setOnClickListener(new CategoryClickListener(this));
        wallButton.setOnClickListener(new WallpaperClickListener(this));
        latestRecycler = rootView.findViewById(R.id.rv_home_latest);
        // All three rows scroll horizontally in fixed-size RecyclerViews.
        latestRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerLatest = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        latestRecycler.setLayoutManager(layoutManagerLatest);
        mostViewRecycler = rootView.findViewById(R.id.rv_home_mostview);
        mostViewRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerMostView = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mostViewRecycler.setLayoutManager(layoutManagerMostView);
        ratedRecycler = rootView.findViewById(R.id.rv_home_rated);
        ratedRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerRated = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ratedRecycler.setLayoutManager(layoutManagerRated);

        LikeButton likeButton = rootView.findViewById(R.id.button_today_fav);
        // The like callbacks ignore kind and act on todayGifs.get(0), so they need at least one
        // today item.
        likeButton.setOnLikeListener(new HomeFragmentListener(this, 9));

        todayImage = rootView.findViewById(R.id.iv_home_today);
        // Both today views send the same "today" key with the same flags.
        todayImage.setOnClickListener(new TodayImageClickListener(this));
        todayGifView = rootView.findViewById(R.id.iv_home_today_gif);
        todayGifView.setOnClickListener(new TodayGifClickListener(this));
        contentLayout = rootView.findViewById(R.id.ll_main_home);
        homeProgress = rootView.findViewById(R.id.pb_home);
        todayProgress = rootView.findViewById(R.id.pb_today);
        latestAllButton.setOnClickListener(new LatestAllClickListener(this));
        mostViewAllButton.setOnClickListener(new MostViewAllClickListener(this));
        ratedAllButton.setOnClickListener(new RatedAllClickListener(this));
        // Kind 4 makes onStart hide the content and show both spinners; onResult fills the
        // lists.
        homeDataTask = new HomeDataLoadTask(getActivity(), new HomeFragmentListener(this, 4));
        // Example: day 3 and hour 14 append "&day=3&hr=14" to AppConfig.primaryHost +
        // AppConfig.homeGifUrl.
        String linkServer = AppConfig.primaryHost + AppConfig.homeGifUrl + "&day=" + dayOfWeek + "&hr=" + hourOfDay;
        homeDataTask.execute(linkServer);
        // Lets onOptionsItemSelected receive menu taps.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Same three menu mappings as GifCategoriesFragment; other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_rate:
                helper.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                helper.openScreen("shareapp");
                return true;
            case R.id.nav_fav:
                helper.openScreen("favorite");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Right after onCreateView the lists are empty unless the load has finished, so binding
        // then comes from onResult. Later resumes rebind only when all four lists have
        // items.
        if (todayGifs != null && latestGifs != null && mostViewGifs != null && ratedGifs != null && todayGifs.size() > 0 && latestGifs.size() > 0 && mostViewGifs.size() > 0 && ratedGifs.size() > 0) {
            bindAdapters();
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
