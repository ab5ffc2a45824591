package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gesture.AppConfig;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
	@Override
	public final int getSpanSize(int i) {
		int i2 = AppConfig.loadCount;
		// Every seventh item spans two columns: positions 6, 13, 20 and so on.
		return i % 7 == 6 ? 2 : 1;
	}
}
