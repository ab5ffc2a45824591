package app.wallpaper;

import android.widget.RelativeLayout;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import model.WallpaperItem2;

/**
 * Like-button listener for FavoriteAdapter rows. c() stores the whole item as a favorite and d()
 * removes it by id; each then shows a message on the row's root layout.
 */
public final class FavoriteLikeListener implements f3.d_2 {
    public final FavoriteAdapter adapter;
    public final WallpaperItem2 item;
    public final FavoriteViewHolder holder;

    public FavoriteLikeListener(FavoriteAdapter adapter, WallpaperItem2 item, FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void d() {
        this.adapter.favoritesStore.removeWallpaperFavorite(this.item.id);
        RelativeLayout rootLayout = this.holder.rootLayout;

        String message = this.adapter.context.getString(R.string.removed_from_fav);
        this.adapter.utils.showMessage(rootLayout, message);
    }

    @Override
    public void c() {
        this.adapter.favoritesStore.addWallpaperFavorite(this.item);
        RelativeLayout rootLayout = this.holder.rootLayout;
        String message = this.adapter.context.getString(R.string.added_to_fav);
        this.adapter.utils.showMessage(rootLayout, message);
    }
}
