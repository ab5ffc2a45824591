package app.wallpaper;

import app.favorite.FavoriteCallback;
import app.gesture.AppUtils;
import app.model.GifItem;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

/**
 * Keeps the favorites store in step with one cell's like button. Adding stores the whole item and
 * removing goes by id; each is followed by a snackbar.
 */
public final class FavoriteToggleListener implements FavoriteCallback {

    public final HomeGifAdapter host;
    public final GifItem item;
    public final HomeGifViewHolder holder;

    public FavoriteToggleListener(final HomeGifAdapter host, final GifItem item, final HomeGifViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onFavoriteAdded() {
        host.favorites.addFavorite(this.item);
        AppUtils.showSnackbar(holder.rootLayout, host.context.getString(R.string.added_to_fav));
    }

    @Override
    public void onFavoriteRemoved() {
        host.favorites.removeFavorite(item.id);
        AppUtils.showSnackbar(holder.rootLayout, host.context.getString(R.string.removed_from_fav));
    }
}
