/*
 * Looks up the four views of one home GIF cell once, when the holder is created, so HomeGifAdapter
 * can rebind them without searching the layout again. Each id must exist in layout_home_gif, or
 * its field is null.
 */
package app.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.like.LikeButton;

/** Views of one cell of a horizontal home GIF row (layout_home_gif). */
public final class HomeGifViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rootLayout;
    public final ImageView latestImage;
    public final ImageView vipIcon;
    public final LikeButton favButton;

    public HomeGifViewHolder(@NonNull View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.rootlayout);
        latestImage = itemView.findViewById(R.id.iv_wall);
        vipIcon = itemView.findViewById(R.id.ivVIP);
        favButton = itemView.findViewById(R.id.button_wall_fav);
    }
}
