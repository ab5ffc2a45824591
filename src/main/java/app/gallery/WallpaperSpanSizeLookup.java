package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Assumes the two-column GridLayoutManager from WallpaperFragment. For example, positions 6, 13
 * and 20 take both columns.
 */
public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        // Every seventh cell spans the whole two-column row
        if (position % 7 == 6) {
            return 2;
        }
        return 1;
    }
}
