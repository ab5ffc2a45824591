/*
 * Click handler that passes a fixed position, captured when the listener was built, to the
 * GifAdapter's itemListener.
 */
package app.wallpaper;

import android.view.View;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final GifAdapter adapter;
    public final int position;

    public CategoryItemClickListener(GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(position);
    }
}
