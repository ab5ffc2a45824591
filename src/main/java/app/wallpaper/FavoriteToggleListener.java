/*
 * Keeps a GIF's favorite state in step with a LikeButton. Liking adds the whole GifItem to the
 * host's favorites store, and unliking removes it by id. Each action shows a snackbar on the
 * cell's root layout, using a message read through the host's context.
 */
package app.wallpaper;

import app.gesture.AppUtils;
import model.GifItem;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.like.LikeButton;
import com.like.OnLikeListener;

public final class FavoriteToggleListener implements OnLikeListener {

    public final HomeGifAdapter host;
    public final GifItem item;
    public final HomeGifViewHolder holder;

    public FavoriteToggleListener(final HomeGifAdapter host, final GifItem item, final HomeGifViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        host.favorites.addGifFavorite(this.item);
        AppUtils.showSnackbar(holder.rootLayout, host.context.getString(R.string.added_to_fav));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        host.favorites.removeGifFavorite(item.id);
        AppUtils.showSnackbar(holder.rootLayout, host.context.getString(R.string.removed_from_fav));
    }
}
