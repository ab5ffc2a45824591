package app.wallpaper;

import android.view.View;

/**
 * Forwards a tap with the items index captured at bind time, not the adapter row.
 */
public final class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public FavoriteItemClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.itemClickListener.onItemClick(this.position);
    }
}
