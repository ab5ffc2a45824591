/*
 * Fills a RecyclerView with GIF cells and, when AppConfig.gifLoadFlag is set, puts an ad cell in
 * every seventh slot. getItemViewType marks ad slots as type 1, and onCreateViewHolder inflates an
 * AdViewHolder2 or a GifViewHolder to match. onBindViewHolder maps each GIF slot back to a list
 * index by subtracting the ad slots before it. An ad cell shows either one shared AdMob banner,
 * held in adView and moved between containers, or an AppLovin native ad, as AppConfig.gifCountFlag
 * selects. onViewRecycled detaches the banner from recycled cells and either pauses or destroys
 * it.
 */
package app.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import listener.ItemClickListener2;
import model.GifItem;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are cast to GifItem on bind, and the index used skips ad slots.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Supplies each cell's liked state on every bind, since recycled holders keep the previous
     * item's state otherwise.
     */
    public final DatabaseHelper favStore;
    public final AppUtils utils;
    /**
     * One banner shared by all ad cells. It is null until the first banner bind, and again after
     * onViewRecycled destroys it.
     */
    public AdView adView;
    /**
     * Replaced on each native ad bind, so only the most recent loader is kept.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd maxAd;
    public final ItemClickListener2 itemListener;

    public GifAdapter(Context context, ArrayList items, ItemClickListener2 itemListener) {
        super();
        if (context == null)
            throw new IllegalArgumentException("Context cannot be null");

        this.items = items;

        this.context = context;
        this.favStore = new DatabaseHelper(context);
        this.utils = new AppUtils(context);
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 is a GIF cell, and any other type is an ad cell.
        if (viewType == 0) {
            View view;

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_image_gifs, parent, false);
            viewHolder = new GifViewHolder(view);

        } else {
            View view;

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rv_adview, parent, false);
            viewHolder = new AdViewHolder2(view);


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        int adjustedPosition = 0;
        int adCount = 0;
        // number of ad slots before this position
        adCount = position / 7;

        if (viewType == 0) {

            if (AppConfig.gifLoadFlag) {

                // Position 6 is an ad slot whenever this flag is set, so GIF slots reaching here
                // start at 7. For example, position 15 has adCount 15/7 = 2 and binds list index
                // 13, while position 7 binds index 6.
                if (position >= 6) {
                    adjustedPosition = position - adCount;
                    bindGifItem(holder, adjustedPosition);
                } else {
                    bindGifItem(holder, position);
                }
            } else {
                bindGifItem(holder, position);
            }


        } else {
            AdViewHolder2 adViewHolder2 = (AdViewHolder2) holder;
            // With gifCountFlag unset, the AdMob banner path runs, and with it set, an AppLovin
            // native ad is loaded instead.
            if (!AppConfig.gifCountFlag) {
                AdRequest adRequest;
                // Clears whatever the recycled container showed before, so the banner is never
                // added twice.
                adViewHolder2.adContainer.removeAllViews();

                // Only the first banner bind, or the first after the banner was destroyed, creates
                // and loads a new AdView. Later binds move the existing one.
                if (adView == null) {
                    adRequest = new AdRequest.Builder().build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.bannerAdUnitId);
                    // A fixed 300 by 250 size is used for every banner.
                    AdSize adSize = new AdSize(300, 250);
                    adView.setAdSize(adSize);

                    adViewHolder2.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdFailReloadListener(this, adViewHolder2));

                } else {
                    // reuse the existing banner: detach it from its old container first
                    ViewGroup adParent = (ViewGroup) adView.getParent();
                    if (adParent != null) {
                        adParent.removeView(adView);
                    }

                    // Undoes the pause applied in onViewRecycled, so the moved banner runs again
                    // in its new slot.
                    adView.resume();
                    adViewHolder2.adContainer.addView(adView);

                }
            } else {

                // Each bind of a native ad cell creates a new loader and sends a new request. The
                // listener receives this cell's container.
                final FrameLayout adContainer = adViewHolder2.adContainer;
                nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, context);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, adContainer, 1));
                nativeAdLoader.loadAd();

            }
        }
    }

    /**
     * Binds the item at list index position (the adapter position less the ad slots before it). A
     * null or empty list only logs and leaves the cell as it was.
     */
    private void bindGifItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GifViewHolder itemHolder = (GifViewHolder) holder;

        if (items == null || items.isEmpty()) {
            utils.logError("AdapterGIFs", "ShowRecycleviewImage", "ARRAY_ITEM IS NULL");
            return;
        }
        GifItem item = (GifItem) items.get(position);
        // Set before the like listener is attached below, so this state change does not go to the
        // previous item's listener on a recycled holder.
        itemHolder.favButton.setLiked(favStore.isGifFavorite(item.id));

        // INVISIBLE hides the label but keeps its space in the layout.
        itemHolder.categoryText.setVisibility(View.INVISIBLE);

        // Only type 1 items show the VIP badge, in its inactive form once AppUtils reports the
        // item unlocked, and other items hide it entirely.
        if(item.type==1){
            if(AppUtils.isUnlocked(item.id,item.url))
                itemHolder.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
            else itemHolder.vipIcon.setImageResource(R.drawable.ic_vip);

            itemHolder.vipIcon.setVisibility(View.VISIBLE);

        } else itemHolder.vipIcon.setVisibility(View.GONE);


        // The overlay is a gifPage by gifPage square pinned to the bottom. The image is gifPage
        // wide and wallpaperPage tall, cropped to fill that size.
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(AppConfig.gifPage, AppConfig.gifPage);
        overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        itemHolder.wallView.setLayoutParams(overlayParams);
        itemHolder.wallImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemHolder.wallImage.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.gifPage, AppConfig.wallpaperPage));


        // The full image comes from url, and the thumbUrl request runs alongside as a thumbnail
        // shown until the full one is ready. Only spaces are escaped.
        final Uri imageUri = Uri.parse(item.url.replace(" ", "%20"));
        final Uri gifUri = Uri.parse(item.thumbUrl.replace(" ", "%20"));
        Glide.with(itemHolder.wallImage.getContext())
                .load(imageUri)
                .thumbnail(Glide.with(context)
                       .load(gifUri))
                .placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new GifLoadListener(itemHolder))
                .into(itemHolder.wallImage);


        // Both listeners are rebuilt on each bind, so they capture this item and this list index
        // rather than the adapter position.
        final CategoryFavoriteListener favListener = new CategoryFavoriteListener(this, item, itemHolder);
        itemHolder.favButton.setOnLikeListener(favListener);

        final View.OnClickListener detailsListener = new CategoryItemClickListener(this, position);
        itemHolder.wallImage.setOnClickListener(detailsListener);

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when ad slots or list changes shift it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        final boolean showAd = AppConfig.gifLoadFlag;

        // when ads are enabled, every seventh slot is an ad
        return (showAd && (position % 7 == 6)) ? 1 : 0;
    }

    /**
     * The shared banner is taken out of the recycled container. If it was still shown there, with
     * cacheFlag unset it is paused for reuse; otherwise it is destroyed, and the next ad bind builds
     * a new one. A banner already moved into another ad slot is left alone.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof AdViewHolder2) {
            AdViewHolder2 adViewHolder2 = (AdViewHolder2) holder;
            // The parent is checked before removeAllViews, because afterwards it can no longer
            // tell whether this cell held the banner.
            boolean showsBanner = adView != null && adView.getParent() == adViewHolder2.adContainer;
            adViewHolder2.adContainer.removeAllViews();

            if (showsBanner) {
                if (!AppConfig.cacheFlag) {
                    adView.pause();
                } else {
                    adView.destroy();
                    adView = null;
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // One ad slot is added per six items. For example, 12 items give 14 slots with ads at 6
        // and 13, and 13 items give 15 slots, with slot 14 binding index 14 - 2 = 12.
        if (AppConfig.gifLoadFlag) {
            return items.size() + (items.size() / 6 );

        } else {
            return items.size();
        }


    }
}
