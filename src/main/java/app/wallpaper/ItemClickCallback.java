/*
 * Implemented by WallpaperPageFragment and called by WallpaperAdapter with its item list and the
 * tapped index.
 */
package app.wallpaper;

import java.util.List;

/** Tap on a 4K wallpaper cell: the shown list and the tapped index. */
public interface ItemClickCallback {
    void onItemSelected(List items, int position);
}
