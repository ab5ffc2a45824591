/*
 * Caches the views of one favorite image row inflated from layout_image_wall. FavoriteAdapter can
 * then resize the views, reload the image and attach listeners without repeated lookups.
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

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
     public final RoundedImageView image;
     public final TextView title;
    /**
     * Anchor for the favorite snackbars shown by FavoriteLikeListener.
     */
    public final RelativeLayout rootLayout;
    public final LikeButton favButton;
     /**
      * Bottom overlay that FavoriteAdapter resizes to 30% of the row height on each bind.
      */
     public final View divider;
    /**
     * VIP badge, made visible only for items of type 1.
     */
    public final ImageView vipIcon;
    public FavoriteViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_wall);
        title = itemView.findViewById(R.id.tv_wall_cat);
         divider = itemView.findViewById(R.id.view_wall);
        rootLayout = itemView.findViewById(R.id.rootlayout);
        favButton = itemView.findViewById(R.id.button_wall_fav);
         vipIcon = this.itemView.findViewById(R.id.ivVIP);
    }
}
