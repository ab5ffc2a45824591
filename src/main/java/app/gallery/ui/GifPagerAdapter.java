/*
 * Builds one ViewPager page per entry in AppConfig.cachedGifs. Each page inflates layout_vp_gif,
 * loads the entry's GIF into its ImageView with Glide, and makes a tap toggle the activity's
 * bottom sheet. The page view itself is the key returned from instantiateItem, which is why
 * isViewFromObject compares view and object directly.
 */
package app.gallery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.gesture.AppConfig;
import app.details.ImageLoadListener;

/**
 * Pages come from AppConfig.cachedGifs, the same list that GifPageChangeListener and
 * RatingSubmitListener2 index by the current item.
 */
public final class GifPagerAdapter extends PagerAdapter {
    public final GIFsDetailsActivity activity;
    public final LayoutInflater inflater;

    public GifPagerAdapter(GIFsDetailsActivity activity) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public Object instantiateItem(ViewGroup viewContainer, int position) {
        View itemView = inflater.inflate(R.layout.layout_vp_gif, viewContainer, false);

        ImageView imageView = itemView.findViewById(R.id.imagegif);
        ProgressBar progressBar = itemView.findViewById(R.id.loading);

        // Spaces become %20 before loading, so a url such as "a b.gif" is requested as
        // "a%20b.gif".
        String url = AppConfig.cachedGifs.get(position).url.replace(" ", "%20");

        // DiskCacheStrategy.DATA keeps the downloaded source data on disk, and ImageLoadListener
        // is given this adapter and the page's ProgressBar.
        Glide.with(imageView.getContext()).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA).listener(new ImageLoadListener(this, progressBar, 1)).into(imageView);

        viewContainer.addView(itemView);

        imageView.setOnClickListener(new BottomSheetToggleListener2(GifPagerAdapter.this));

        return itemView;
    }

    @Override
    public int getCount() {
        return AppConfig.cachedGifs.size();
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
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so the pages
        // reflect changes to cachedGifs.
        return POSITION_NONE;
    }
}
