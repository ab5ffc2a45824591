/*
 * Search-query callback that stores the CategoriesFragment passed to its constructor.
 */
package app.gallery;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CategoriesFragment fragment;

    @Override
    public final boolean onQueryTextChange(String newText) {
        throw null;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning true tells SearchView the submit was handled, so it takes no default action.
        return true;
    }

    public SearchQueryListener(CategoriesFragment categoriesFragment) {
        fragment = categoriesFragment;
    }
}
