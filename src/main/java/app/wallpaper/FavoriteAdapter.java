/*
 * Shows favorite wallpapers in a grid and, while AppConfig.gifLoadFlag is on, places an ad row at
 * every seventh adapter position. getItemViewType, getItemCount and onBindViewHolder share the
 * same seven-slot arithmetic to map adapter positions to list indices. Ad rows either reuse one
 * AdMob banner held in adView, which is moved between rows and paused or destroyed on recycle, or
 * start a MAX native ad load. A failed banner switches to a native ad through
 * FavoriteAdFailListener.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import listener.ItemClickListener2;
import model.WallpaperItem2;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Queried for each bound item's favorite state, and used by FavoriteLikeListener to add or
     * remove favorites.
     */
    public final DatabaseHelper favoritesStore;
    /**
     * One banner shared by all ad rows. It is null until the first ad row binds, and is set back
     * to null when recycling destroys it.
     */
    public AdView adView;
    public final AppUtils utils;
    public final Context context;
    public MaxAd nativeAd;
    /**
     * Replaced by each native-ad bind and by FavoriteAdFailListener.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Raw list of favorites whose elements are cast to WallpaperItem2 when bound.
     */
    public final ArrayList items;
    /**
     * Receives the list index of a tapped image through FavoriteItemClickListener.
     */
    public final ItemClickListener2 itemClickListener;

    public FavoriteAdapter(Context context, ArrayList items, ItemClickListener2 itemClickListener) {
        // A null context is rejected up front, because the favorites store, AppUtils and the
        // banner view are all built from it.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            this.items = items;
            this.context = context;
            this.favoritesStore = new DatabaseHelper(context);
            this.utils = new AppUtils(context);
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * While ads are on, positions 6, 13, 20 and so on (position % 7 == 6) are type 1, an ad. Every
     * other position, and every position while ads are off, is type 0, an image.
     */
    @Override
    public int getItemViewType(int position) {
        //noinspection ConstantValue
        return AppConfig.gifLoadFlag ? (position % 7 == 6 ? 1 : 0) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        // Any type other than 0 is inflated as an ad row.
        if (viewType == 0) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_wall, parent, false);
            return new FavoriteViewHolder(rootView);
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_adview, parent, false);
            return new FavoriteAdViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        switch (type) {
            case 0:
                //noinspection ConstantValue
                if (AppConfig.gifLoadFlag) {
                    // Subtracts the ad rows above this position. For position 15, 15 / 7 = 2 ads
                    // (at 6 and 13) come before it, so list index 13 is bound.
                    int addPos = position / 7;
                    if (position >= 6) {
                        this.bindImageItem(holder, position - addPos);
                    } else {
                        this.bindImageItem(holder, position);
                    }
                } else {
                    this.bindImageItem(holder, position);
                }
                break;
            case 1:
                FavoriteAdViewHolder avh = (FavoriteAdViewHolder) holder;

                    // With the flag off, one shared AdMob banner is used. With it on, a MAX native
                    // ad is loaded with AppConfig.appLovinNativeAdUnitId.
                    if (!AppConfig.gifCountFlag) {

                        // The container is emptied first, so a banner left from an earlier bind is
                        // not stacked with the new one.
                        avh.adContainer.removeAllViews();
                        // The first ad row to bind builds the 300x250 banner and starts its load;
                        // later ad rows reuse that instance.
                        if (adView == null) {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView = new AdView(context);
                            adView.setAdUnitId(AppConfig.bannerAdUnitId);
                            adView.setAdSize(new AdSize(300, 250));
                            avh.adContainer.addView(adView);
                            adView.loadAd(adRequest);
                            // If the load fails, FavoriteAdFailListener fills this row with a
                            // native ad instead.
                            adView.setAdListener(new FavoriteAdFailListener(this, avh));
                        } else {
                            // An Android view can have only one parent, so the banner is detached
                            // from the row that last showed it before being added here; that row
                            // is left without it.
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            if (parent != null) {
                                parent.removeView(adView);
                            }
                            // Undoes the pause applied when a previous ad row was recycled with
                            // cacheFlag off.
                            adView.resume();
                            avh.adContainer.addView(adView);
                        }

                    } else {
                        final FrameLayout frameLayout = avh.adContainer;
                        // Each native ad row starts its own fresh load and replaces the adapter's
                        // loader.
                        nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, context);
                        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, frameLayout, 3));
                        nativeAdLoader.loadAd();
                    }

                 break;

            default:

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The banner is shared, so recycling an ad row acts on it only while that row shows it.
        if (holder instanceof FavoriteAdViewHolder) {
            // Checked before removeAllViews, because removing the views clears the banner's parent
            // and the comparison would then fail.
            boolean showsBanner = adView != null && adView.getParent() == ((FavoriteAdViewHolder) holder).adContainer;
            ((FavoriteAdViewHolder) holder).adContainer.removeAllViews();
            if (showsBanner) {
                // With cacheFlag off the banner is only paused and kept for reuse. With it on, the
                // banner is destroyed and nulled, so the next ad row creates and loads a new one.
                if (!AppConfig.cacheFlag){
                    adView.pause();
                }else{
                    adView.destroy();
                    adView = null;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        if (AppConfig.gifLoadFlag) {
            // one ad row after every six items
            int count = this.items.size();
            // 13 favorites give 13 / 6 = 2 ad rows, so 15 rows in total with the second ad at
            // position 13. Fewer than six favorites add no ad row.
            int h = this.items.size() / 6;
            return count + h;
        } else {
            return this.items.size();
        }
    }

    /**
     * Binds the favorite at list index position, already adjusted for ad rows, into an image row.
     */
    public final void bindImageItem(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        // With no items, only an error is logged and the row keeps its earlier content.
        if (items != null && !items.isEmpty()) {
            final WallpaperItem2 item = (WallpaperItem2) items.get(position);
            String uniqueId = item.id;
            //noinspection ConstantValue
            if (item.type == 1) {
                // Type 1 items show a VIP badge: the inactive icon once AppUtils reports that id
                // and URL as unlocked, otherwise the active one. Other types hide the badge and
                // free its space.
                if (utils.isUnlocked(uniqueId,item.url)){
                    viewHolder.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
                }else{
                    viewHolder.vipIcon.setImageResource(R.drawable.ic_vip);
                }

                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }

            // Set on every bind, because a recycled holder may still show the previous item's like
            // state.
            viewHolder.favButton.setLiked(favoritesStore.isWallpaperFavorite(uniqueId));
            viewHolder.title.setVisibility(View.INVISIBLE);
            // The bottom overlay spans AppConfig.gifPage in width and 30% of
            // AppConfig.wallpaperPage in height. A height of 1000 gives 300 pixels, with the cast
            // dropping any fraction.
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(AppConfig.gifPage,  (int) (AppConfig.wallpaperPage*0.3));
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            viewHolder.divider.setLayoutParams(overlayParams);
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Sizes the image to exactly gifPage by wallpaperPage, overriding the size from the
            // inflated layout.
            viewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                    AppConfig.gifPage, AppConfig.wallpaperPage));


            // Dark mode loads via Glide and light mode via the Picasso
            // request. Both use placeholder_wall.
            if (AppConfig.useGlideLoader) {
                com.bumptech.glide.Glide
                        .with(viewHolder.image.getContext())
                        .load(item.url)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.placeholder_wall)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(viewHolder.image);
            } else {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(item.url);
                // The image appears without Picasso's fade-in animation.
                request.noFade();
                request.placeholder(R.drawable.placeholder_wall);
                request.into(viewHolder.image, null);
            }

            // New listeners are built on each bind so they capture this bind's item and index, not
            // those of the item the recycled holder showed before.
            FavoriteLikeListener likeListener = new FavoriteLikeListener(this, item, viewHolder);
            viewHolder.favButton.setOnLikeListener(likeListener);
            // Passes the list index rather than the adapter position, so the click handler can
            // index items directly.
            viewHolder.image.setOnClickListener(new FavoriteItemClickListener(this, position));
        } else {
                // Reached only with an empty list, since a null list fails earlier in
                // getItemCount.
                utils.logError("AdapterWallpaperFav", "ShowRecycleviewImage", "ARRAY_ITEM IS NULL");
        }
    }
}
