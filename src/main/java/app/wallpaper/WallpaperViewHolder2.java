/*
 * Caches the views of one wallpaper row inflated from layout_image_wall. WallpaperAdapter2 can
 * then resize them, load the image and attach the like and click listeners on each bind without
 * new lookups.
 */
package app.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WallpaperViewHolder2 extends RecyclerView.ViewHolder {
    public final RoundedImageView wallImage;
    /**
     * Bottom overlay resized on each bind to 30% of the row height.
     */
    public final View wallView;
    public final LikeButton favButton;
    /**
     * Anchor for the favorite snackbars shown by FavoriteLikeListener.
     */
    public final RelativeLayout rootLayout;
    /**
     * Hidden with INVISIBLE on each bind, so it still keeps its space in the layout.
     */
    public final TextView categoryText;
    /**
     * VIP badge, visible only for items of type 1.
     */
    public final ImageView vipIcon;
    public WallpaperViewHolder2(@NonNull View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.rootlayout);
        wallImage = itemView.findViewById(R.id.iv_wall);
        favButton = itemView.findViewById(R.id.button_wall_fav);
        categoryText = itemView.findViewById(R.id.tv_wall_cat);
        wallView = itemView.findViewById(R.id.view_wall);
        vipIcon = this.itemView.findViewById(R.id.ivVIP);
    }
}
