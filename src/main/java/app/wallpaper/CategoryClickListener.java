/*
 * Click listener for a category card that passes the position it was built with to the adapter's
 * itemListener when tapped.
 */
package app.wallpaper;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter2 adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(position);
    }
}
