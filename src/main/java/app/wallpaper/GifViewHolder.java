/*
 * Holds the views of one GIF cell, looked up once when the cell is inflated. These are the root
 * layout, the main image, the overlay view sized by GifAdapter, the category label, the favorite
 * button and the VIP badge. GifAdapter sets their state again on each bind, since holders are
 * reused across positions.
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

public final class GifViewHolder extends RecyclerView.ViewHolder {
    public final ImageView vipIcon;
    public final RelativeLayout rootLayout;
    public final ImageView wallImage;
    public final View wallView;
    public final TextView categoryText;
    public final LikeButton favButton;

    public GifViewHolder(@NonNull View itemView) {
        super(itemView);

        rootLayout = itemView.findViewById(R.id.rootlayout);
        wallImage = itemView.findViewById(R.id.iv_wall);
        favButton = itemView.findViewById(R.id.button_wall_fav);
        categoryText = itemView.findViewById(R.id.tv_wall_cat);
        wallView = itemView.findViewById(R.id.view_wall);
        vipIcon = itemView.findViewById(R.id.ivVIP);
    }
}
