/*
 * Shows wallpapers in a grid and, while AppConfig.gifLoadFlag is on, places an ad row at every
 * seventh adapter position. Row type, row count and binding all use the same seven-slot arithmetic
 * to turn adapter positions into list indices. Ad rows either share one AdMob banner, moving it
 * between rows and pausing or destroying it on recycle, or start a MAX native ad load. A failed
 * banner switches to native through AdFailReloadListener.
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

public final class WallpaperAdapter2 extends RecyclerView.Adapter {
 /**
  * Read on each bind for the like state, and written by FavoriteLikeListener.
  */
 public final DatabaseHelper favoritesStore;
 /**
  * One banner shared by all ad rows. It is null until the first ad row binds, and set back to null
  * when a recycle destroys it.
  */
 public AdView adView;
 public final AppUtils utils;
 public final Context context;
 public MaxAd nativeAd;
 /**
  * Replaced by each native-ad bind and by AdFailReloadListener.
  */
 public MaxNativeAdLoader nativeAdLoader;
 /**
  * Raw list of wallpapers whose elements are cast to WallpaperItem2 when bound.
  */
 public final ArrayList items;
 public final ItemClickListener2 itemClickListener;

  public WallpaperAdapter2(Context context, ArrayList items, ItemClickListener2 itemClickListener) {
   // A null context is rejected, because the store, AppUtils, the banner and the Glide requests
   // all depend on it.
   if (context == null) {
    throw new IllegalArgumentException("Context cannot be null");
   }
   this.items = items;
   this.context = context;
   this.favoritesStore = new DatabaseHelper(context);
   this.utils = new AppUtils(context);
   this.itemClickListener = itemClickListener;
  }

  /**
   * @param position of item
   * @return type of item
   */
  @Override
  public int getItemViewType(int position) {
    if (AppConfig.gifLoadFlag) {
      // Adapter positions 6, 13, 20, and so on are ad rows; every seventh slot is an ad.
      if (position % 7 == 6) {
        return 1;
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view;
    switch (viewType) {
      case 0:
        view = layoutInflater.inflate(R.layout.layout_image_wall, parent, false);
        viewHolder = new WallpaperViewHolder2(view);
        break;
      // Any type other than 0 becomes an ad row.
      default:
        view = layoutInflater.inflate(R.layout.item_rv_adview, parent, false);
        viewHolder = new AdViewHolder2(view);
        break;

    }
    return viewHolder;
  }


  /**
   * @param viewHolder the view holder to bind data
   * @param position   position of view holder
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    int type = this.getItemViewType(position);
    switch (type) {
      case 0: {
        //Obtain image view holder
        if (AppConfig.gifLoadFlag) {
          // Removes the ad rows that precede this position. For position 20, 20 / 7 = 2 ads (at 6
          // and 13) sit above it, so list index 18 is bound.
          int addPos = position / 7;
          if (position >= 6) {
            this.bindImageItem(viewHolder, position - addPos);
          } else {
            this.bindImageItem(viewHolder, position);
          }
        } else {
          this.bindImageItem(viewHolder, position);
        }
        break;
      }
      case 1: {
        AdViewHolder2 holder = (AdViewHolder2) viewHolder;
        if (!AppConfig.gifCountFlag) {
          // Emptied first so the row never holds both an old and a new banner.
          holder.adContainer.removeAllViews();
          // Only the first ad row to bind creates and loads the 300x250 banner; later ad rows
          // reuse it.
          if (adView == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView = new AdView(context);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            adView.setAdSize(new AdSize(300, 250));
            holder.adContainer.addView(adView);
            adView.loadAd(adRequest);
            // On a failed load, AdFailReloadListener loads a native ad into this row instead.
            adView.setAdListener(new AdFailReloadListener(this, holder));
          } else {
            // A view can have only one parent, so the banner is taken out of the row that last
            // showed it before being added here.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
              parent.removeView(adView);
            }
            // Reverses the pause applied when an earlier ad row was recycled with cacheFlag off.
            adView.resume();
            holder.adContainer.addView(adView);
          }
        }else{
          final FrameLayout frameLayout = holder.adContainer;
          // Each native ad row starts its own load and replaces the adapter's loader.
          nativeAdLoader = new MaxNativeAdLoader(AppConfig.appLovinNativeAdUnitId, context);
          nativeAdLoader.setNativeAdListener(new NativeAdListener(this, frameLayout, 2));
          nativeAdLoader.loadAd();
        }

        break;
      }
      default:
        //Do nothing
        break;
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    // The banner is shared by every ad row, so this acts on it only while the recycled row shows it.
    if (holder instanceof AdViewHolder2) {
      // Must be computed before removeAllViews, which clears the banner's parent and would make
      // this false.
      boolean showsBanner = adView != null && adView.getParent() == ((AdViewHolder2) holder).adContainer;
      ((AdViewHolder2) holder).adContainer.removeAllViews();
      if (showsBanner) {
        // cacheFlag off keeps the paused banner for reuse. cacheFlag on destroys it and sets
        // adView to null, so the next ad bind builds a fresh one.
        if (!AppConfig.cacheFlag){
          adView.pause();
        }else {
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
      int count = items.size();
      // 20 wallpapers give 20 / 6 = 3 ad rows, 23 in total, the ads falling at 6, 13 and 20. Five
      // or fewer add none.
      int h = items.size() / 6;
      return count + h;
    } else {
      return items.size();
    }
  }

  /**
   * Binds the wallpaper at list index position, already shifted past the ad rows, into an image
   * row.
   */
  public final void bindImageItem(RecyclerView.ViewHolder holder, int position) {
    WallpaperViewHolder2 viewHolder = (WallpaperViewHolder2) holder;
    // An empty list only logs an error and leaves the row's earlier content in place.
    if (items != null && !items.isEmpty()) {

      final WallpaperItem2 item = (WallpaperItem2) items.get(position);

      String uniqueId = item.id;

        if (item.type==1){

            // The badge switches to its inactive icon once AppUtils reports this id and URL as
            // unlocked.
            if (utils.isUnlocked(uniqueId,item.url)){
                viewHolder.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
            }else{
                viewHolder.vipIcon.setImageResource(R.drawable.ic_vip);
            }

            viewHolder.vipIcon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.vipIcon.setVisibility(View.GONE);
        }

        // Reset on each bind, because a recycled holder may carry the previous item's like state.
        viewHolder.favButton.setLiked(favoritesStore.isWallpaperFavorite(uniqueId));
      viewHolder.categoryText.setVisibility(View.INVISIBLE);


      // Overlay as wide as AppConfig.gifPage and 30% of AppConfig.wallpaperPage tall, pinned to
      // the bottom; a height of 800 gives 240 pixels.
      RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(AppConfig.gifPage, (int) (AppConfig.wallpaperPage*0.3));
      overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      viewHolder.wallView.setLayoutParams(overlayParams);

      viewHolder.wallImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Forces the image to exactly gifPage by wallpaperPage, whatever the inflated layout
      // specified.
      viewHolder.wallImage.setLayoutParams(new RelativeLayout.LayoutParams(
              AppConfig.gifPage, AppConfig.wallpaperPage));


        // Dark mode loads through Glide and light mode through the Picasso
        // request. Both use placeholder_wall.
        if (AppConfig.useGlideLoader){
            // Glide first shows a thumbnail at half resolution (0.5), then the center-cropped full
            // image. Only the source data is cached on disk.
            com.bumptech.glide.Glide
                    .with(context)
                    .load(item.url)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.placeholder_wall)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(viewHolder.wallImage);
        }else{
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(item.url);
            // Shows the image without Picasso's fade-in.
            request.noFade();
            request.placeholder(R.drawable.placeholder_wall);
            request.into(viewHolder.wallImage,null);
        }


      // Built fresh on each bind so the listener refers to this item and this holder.
      FavoriteLikeListener likeListener =  new FavoriteLikeListener(this,item,viewHolder);

      viewHolder.favButton.setOnLikeListener(likeListener);
      // Hands the click handler the list index, not the adapter position.
      viewHolder.wallImage.setOnClickListener(new FavoriteItemClickListener(this, position));
    } else {
        utils.logError("AdapterWallpaper", "ShowRecycleviewImage", "ARRAY_ITEM IS NULL");
    }
  }




}
