/*
 * Gives every seventh grid position (6, 13, 20, and so on) two spans, and every other position
 * one.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
	@Override
	public final int getSpanSize(int position) {
		return position % 7 == 6 ? 2 : 1;
	}
}
