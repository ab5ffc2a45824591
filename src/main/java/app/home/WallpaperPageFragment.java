/*
 * Builds one page of the 4K wallpaper pager: it inflates a three-column grid, creates adapters
 * over the shared AppConfig lists, empties the list for its own page and starts ApiTask on that
 * page's feed URL. A tap stores the tapped list in AppConfig, in loadedList for the live page or
 * pendingList for photos. It then opens the details screen with the index, the same list as the
 * "array" extra and an imgType string.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.Serializable;
import java.util.List;

import app.gesture.AppConfig;
import app.loader.ApiTask;
import app.wallpaper.ItemClickCallback;
import app.wallpaper.WallpaperAdapter;

/**
 * One page of the 4K wallpaper screen: page "pos" 0 lists the photos, 1 the live wallpapers. The
 * list is filled by ApiTask mode 0, which reads the views and adapters below; viewType 0 marks
 * the live page there. A tap opens Wallpaper4KDetailsActivity as the home rows do.
 */
public class WallpaperPageFragment extends Fragment implements ItemClickCallback {
    /**
     * 0 for the live page (pos 1) and 1 for the photo page (pos 0); later branches test this
     * field, not pos.
     */
    public int viewType;
    public ProgressBar progressBar;
    public View emptyView;
    public RecyclerView recyclerView;
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperAdapter liveAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // Any pos other than 1, including a missing key that getInt reads as 0, gives the photo
        // page.
        viewType = getArguments().getInt("pos") == 1 ? 0 : 1;
        progressBar = rootView.findViewById(R.id.pb_wall);
        emptyView = rootView.findViewById(R.id.lyt_no_item);
        recyclerView = rootView.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Both adapters are built on every page over the shared lists, and neither is attached to
        // recyclerView here.
        wallpaperAdapter = new WallpaperAdapter(getActivity(), AppConfig.recentWallpapers, 0);
        wallpaperAdapter.clickCallback = this;
        liveAdapter = new WallpaperAdapter(getActivity(), AppConfig.recentLive, 1);
        liveAdapter.clickCallback = this;
        progressBar.setVisibility(View.VISIBLE);
        // ApiTask appends to the page's shared list, so a reopened screen starts it empty.
        (viewType == 0 ? AppConfig.recentLive : AppConfig.recentWallpapers).clear();
        // The URL is primaryHost plus the live or image path, chosen by the same viewType.
        new ApiTask(this).execute(AppConfig.primaryHost + (viewType == 0 ? AppConfig.fourKLiveLoadUrl : AppConfig.fourKImageLoadUrl));
        return rootView;
    }

    @Override
    public void onItemSelected(List list, int position) {
        if (viewType == 0) {
            AppConfig.loadedList = list;
        } else {
            AppConfig.pendingList = list;
        }
        Intent intent = new Intent(getActivity(), Wallpaper4KDetailsActivity.class);
        intent.putExtra("POSITION", position);
        // The list must be Serializable to go into the extra; the adapters pass their ArrayList.
        intent.putExtra("array", (Serializable) list);
        // viewType 0 sends "live" and anything else sends "photo".
        intent.putExtra("imgType", viewType == 0 ? "live" : "photo");
        startActivity(intent);
    }
}
