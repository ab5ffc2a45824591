/*
 * Binds each GifItem of a home row into a layout_home_gif cell. Each cell shows its like state
 * from the GIF favourites table and a VIP badge for type 1 items. A Glide load shows the
 * placeholder, then the thumbnail, then the GIF. Each bind attaches fresh listeners,
 * FavoriteToggleListener on the like button and GifClickListener with the bound position on the
 * image, replacing those a recycled holder carried. The adapter owns its own DatabaseHelper for
 * the favourite lookups.
 */
package app.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import listener.ItemClickListener2;
import model.GifItem;

/**
 * One horizontal home row of GifItem entries, without ad slots. Taps go to callback with the item
 * index; the like button keeps the GIF favourites in step (FavoriteToggleListener).
 */
public final class HomeGifAdapter extends RecyclerView.Adapter<HomeGifViewHolder> {
    /**
     * Raw list; every element must be a GifItem, since onBindViewHolder casts it.
     */
    public final ArrayList items;
    public final Context context;
    public final DatabaseHelper favorites;
    public final ItemClickListener2 callback;

    public HomeGifAdapter(Context context, ArrayList items, ItemClickListener2 callback) {
        super();
        // A null context is rejected up front, because the DatabaseHelper and every Glide load
        // need it.
        if (context == null)
            throw new IllegalArgumentException("Context cannot be null");
        this.items = items;
        this.context = context;
        this.favorites = new DatabaseHelper(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public HomeGifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_gif, parent, false);
        return new HomeGifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGifViewHolder holder, int position) {
        GifItem item = (GifItem) items.get(position);
        // Favourites are read on every bind, so a change made elsewhere shows once the cell is
        // rebound.
        holder.favButton.setLiked(favorites.isGifFavorite(item.id));

        // Type 1 items carry the VIP badge; the inactive icon marks one already unlocked.
        if (item.type == 1) {
            holder.vipIcon.setImageResource(AppUtils.isUnlocked(item.id, item.url) ? R.drawable.ic_vip_inactive : R.drawable.ic_vip);
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden explicitly because a recycled holder may still show it from a
            // type 1 item.
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Spaces are escaped before parsing; the thumbnail shows while the GIF loads.
        Uri imageUri = Uri.parse(item.url.replace(" ", "%20"));
        Uri thumbUri = Uri.parse(item.thumbUrl.replace(" ", "%20"));
        Glide.with(context)
                .load(imageUri)
                .thumbnail(Glide.with(context).load(thumbUri))
                .placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new GifLoadListener2(holder))
                .into(holder.latestImage);

        holder.favButton.setOnLikeListener(new FavoriteToggleListener(this, item, holder));
        // The position is captured at bind time, so the click reports the index the cell had when
        // it was last bound.
        holder.latestImage.setOnClickListener(new GifClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
