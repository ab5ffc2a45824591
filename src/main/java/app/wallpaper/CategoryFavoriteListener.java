package app.wallpaper;

import android.widget.RelativeLayout;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.like.LikeButton;
import com.like.OnLikeListener;

import model.GifItem;

/**
 * Like-button listener for GifAdapter rows. liked() saves the GIF item to favorites and unLiked()
 * removes it by id; each then shows a message on the row's root layout.
 */
public final class CategoryFavoriteListener implements OnLikeListener {
   public final GifAdapter adapter;
   public final GifItem item;
   public final GifViewHolder holder;

    public CategoryFavoriteListener(GifAdapter adapter, GifItem item, GifViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
    @Override
    public void liked(LikeButton likeButton) {
        this.adapter.favStore.addGifFavorite(item);
        RelativeLayout rootLayout = this.holder.rootLayout;
        String message = adapter.context.getString(R.string.added_to_fav);
        adapter.utils.showSnackbar(rootLayout, message);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        adapter.favStore.removeGifFavorite(item.id);
        RelativeLayout rootLayout = holder.rootLayout;
        String message = adapter.context.getString(R.string.removed_from_fav);
        adapter.utils.showSnackbar(rootLayout, message);
    }
}
