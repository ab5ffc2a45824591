/*
 * Every seventh grid item (positions 6, 13, 20, ...) spans two columns; all others span one.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GifSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position % 7 == 6 ? 2 : 1;
    }
}
