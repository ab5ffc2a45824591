/*
 * Toggles a wallpaper's stored favorite state from a like button. The favorites store is picked by
 * adapter type and the snackbar anchor by view holder type, and the message text is resolved from
 * the anchor's own context.
 */
package app.wallpaper;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.like.LikeButton;
import com.like.OnLikeListener;

import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import model.WallpaperItem2;

/**
 * Like-button listener for FavoriteAdapter (FavoriteViewHolder) and WallpaperAdapter2
 * (WallpaperViewHolder2) rows. liked() stores the whole item as a favorite and
 * unLiked() removes it by id; each then shows a message on the row's root layout.
 */
public final class FavoriteLikeListener implements OnLikeListener {
    public final RecyclerView.Adapter adapter;
    public final WallpaperItem2 item;
    public final RecyclerView.ViewHolder holder;

    public FavoriteLikeListener(RecyclerView.Adapter adapter, WallpaperItem2 item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        favoritesStore().removeWallpaperFavorite(this.item.id);
        RelativeLayout rootLayout = rootLayout();

        // The string is resolved through the root layout's context, so the adapter's context is
        // not needed here.
        String message = rootLayout.getContext().getString(R.string.removed_from_fav);
        AppUtils.showSnackbar(rootLayout, message);
    }

    @Override
    public void liked(LikeButton likeButton) {
        favoritesStore().addWallpaperFavorite(this.item);
        RelativeLayout rootLayout = rootLayout();
        String message = rootLayout.getContext().getString(R.string.added_to_fav);
        AppUtils.showSnackbar(rootLayout, message);
    }

    private DatabaseHelper favoritesStore() {
        // Anything other than a FavoriteAdapter is cast to WallpaperAdapter2, so any other adapter
        // type throws ClassCastException.
        return this.adapter instanceof FavoriteAdapter ? ((FavoriteAdapter) this.adapter).favoritesStore : ((WallpaperAdapter2) this.adapter).favoritesStore;
    }

    private RelativeLayout rootLayout() {
        // In the same way, any holder that is not a FavoriteViewHolder must be a
        // WallpaperViewHolder2.
        return this.holder instanceof FavoriteViewHolder ? ((FavoriteViewHolder) this.holder).rootLayout : ((WallpaperViewHolder2) this.holder).rootLayout;
    }
}
