package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * In a two-column grid, positions 6, 13, 20, … take the whole row.
 */
public final class FavGifSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        // Every seventh cell spans the full row
        if (position % 7 == 6) {
            return 2;
        }

        return 1;
    }
}
