package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
	@Override
	public final int getSpanSize(int i) {
		// Every seventh item spans two columns: positions 6, 13, 20 and so on.
		return i % 7 == 6 ? 2 : 1;
	}
}
