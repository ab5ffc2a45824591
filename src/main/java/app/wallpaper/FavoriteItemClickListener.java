/*
 * Passes an image tap to the item click listener of either a FavoriteAdapter or a
 * WallpaperAdapter2, along with the list index captured at bind time.
 */
package app.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteItemClickListener implements View.OnClickListener {
    // a FavoriteAdapter or a WallpaperAdapter2
    public final RecyclerView.Adapter adapter;
    /**
     * List index into the adapter's items, fixed when the listener is built.
     */
    public final int position;

    public FavoriteItemClickListener(RecyclerView.Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        (this.adapter instanceof FavoriteAdapter ? ((FavoriteAdapter) this.adapter).itemClickListener : ((WallpaperAdapter2) this.adapter).itemClickListener).onItemClick(this.position);
    }
}
