/*
 * Pager adapter for the wallpaper details screen. It installs the given list as the activity's
 * wallpaperList and builds one page per item, loading host-prefixed URLs with Glide. Each page's
 * progress bar is hidden by ImageLoadListener kind 0, and image clicks go to
 * PageImageClickListener.
 */
package app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.util.ArrayList;

import app.gesture.AppConfig;
import model.WallpaperItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

//Adapter for ViewPager
    public final class ImagePagerAdapter extends PagerAdapter {

        public final Context context;
        public final LayoutInflater inflater;
        public final Wallpaper4KDetailsActivity activity;

        public ImagePagerAdapter(Wallpaper4KDetailsActivity activity, Context context, ArrayList<WallpaperItem> wallpaperList) {
            this.activity = activity;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null list is replaced by a new empty list, so getCount returns 0 instead of
            // throwing.
            activity.wallpaperList = wallpaperList != null ? wallpaperList : new ArrayList<>();
        }

        @Override
        public int getCount() {
            return activity.wallpaperList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager treat every existing page as gone on
            // notifyDataSetChanged and rebuild them all.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.item_4kviewpager, container, false);
            LinearLayout parentLayout = itemView.findViewById(R.id.ll_viewpager);
            // Each new page overwrites activity.previewImage, so it always refers to the most
            // recently instantiated page.
            activity.previewImage = itemView.findViewById(R.id.iv_full);
            ProgressBar progressBar = itemView.findViewById(R.id.pb_viewager);

            // Load image using Glide
            String url = AppConfig.primaryHost + activity.wallpaperList.get(position).path;
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                            .listener(new ImageLoadListener(this, progressBar, 0)).into(activity.previewImage);
            // Click listener to toggle the bottom sheet and action bar
            activity.previewImage.setOnClickListener(new PageImageClickListener(this));
            container.addView(parentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The returned object is the view that was added, which isViewFromObject compares by
            // identity and destroyItem removes.
            return parentLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
