/*
 * Binds WallpaperItem entries into layout_4k_item cells. A VIP badge shows only for premium == 1
 * and is drawn inactive once the item is unlocked. The thumbnail is loaded with Glide from
 * AppConfig.primaryHost plus the item's thumbUrl. clickCallback is a public field set after
 * construction, as WallpaperPageFragment does, and it must be set before the first tap.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.gesture.AppConfig;
import model.WallpaperItem;

/**
 * Cells of 4K wallpapers (a home photo or live row, or a page of the 4K list). openMode is the
 * caller's list kind (0 photo, 1 live); both look alike here. A tap hands the whole list and the
 * index to clickCallback.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final Context context;
    /**
     * The caller's list is kept by reference, so items added to it later appear once the adapter
     * is notified.
     */
    public final ArrayList items;
    public ItemClickCallback clickCallback;

    public WallpaperAdapter(Context context, ArrayList items, int openMode) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_4k_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Every element must be a WallpaperItem, since binding casts it.
        WallpaperItem item = (WallpaperItem) items.get(position);
        // Visibility is set on every bind because a recycled holder may still show the badge from
        // a premium item.
        holder.vipIcon.setVisibility(item.premium == 1 ? View.VISIBLE : View.GONE);
        if (item.premium == 1) {
            holder.vipIcon.setImageResource(item.unlocked ? R.drawable.ic_vip_inactive : R.drawable.ic_vip);
        }
        Glide.with(context)
                .load(AppConfig.primaryHost + item.thumbUrl.replace(" ", "%20"))
                .placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is passed along with the index, so the receiver can open the
                // tapped item within its list.
                clickCallback.onItemSelected(items, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView vipIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_wall);
            vipIcon = itemView.findViewById(R.id.ivVIP);
        }
    }
}
