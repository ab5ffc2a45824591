/*
 * Turns a submitted search into a GIF search: the query becomes AppConfig.gifTitle and the
 * "search_gif" screen opens, the same screen a category tap opens.
 */
package app.gallery;

import androidx.appcompat.widget.SearchView;

import app.gesture.AppConfig;

public final class SearchQueryHandler implements SearchView.OnQueryTextListener {
    public final GifCategoriesFragment fragment;

    public SearchQueryHandler(GifCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        AppConfig.gifTitle = query;
        // The category of an earlier category search is dropped.
        AppConfig.wallpaperTitle = "";
        fragment.appUtils.openScreen("search_gif");
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
