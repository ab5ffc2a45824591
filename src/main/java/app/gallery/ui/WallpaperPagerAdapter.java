/*
 * Builds one ViewPager page per entry in AppConfig.cachedWallpapers for the wallpaper details
 * screen. Each page inflates layout_vp_wall, loads the entry's url into a TouchImageView with
 * Picasso, and gets a tap listener built from this adapter. The inflated page view is also the key
 * returned to the pager, which is what isViewFromObject and destroyItem rely on.
 */
package app.gallery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.TouchImageView;
import com.google.android.gms.internal.measurement.MultiRoleCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.gesture.AppConfig;

/**
 * Pages are built from AppConfig.cachedWallpapers, so that list must not shrink while the pager is
 * showing, or a position lookup goes out of range.
 */
public final class WallpaperPagerAdapter extends PagerAdapter {
    public final WallPaperDetailsActivity activity;
    public final LayoutInflater inflater;

    public WallpaperPagerAdapter(WallPaperDetailsActivity activity) {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public Object instantiateItem(ViewGroup viewContainer, int position) {

        View itemView = inflater.inflate(R.layout.layout_vp_wall, viewContainer, false);

        TouchImageView imageView = itemView.findViewById(R.id.iv_wall_details);
        ProgressBar progressBar = itemView.findViewById(R.id.pb_wall_details);

        // position indexes cachedWallpapers directly. getCount returns that list's size, which keeps
        // requested positions in range.
        RequestCreator request = Picasso.get().load(AppConfig.cachedWallpapers.get(position).url);
        // The placeholder shows until Picasso delivers the image; the MultiRoleCallback is given
        // this adapter and the page's ProgressBar.
        request.placeholder(R.drawable.placeholder_wall);
        request.into(imageView, new MultiRoleCallback(5, this, progressBar));

        // Index 0 inserts the page as the container's first child rather than appending it.
        viewContainer.addView(itemView, 0);

        imageView.setOnClickListener(new BottomSheetToggleListener(WallpaperPagerAdapter.this));
        return itemView;
    }

    @Override
    public int getCount() {
        return AppConfig.cachedWallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a changed
        // cachedWallpapers list is shown in full.
        return POSITION_NONE;
    }
}
