/*
 * Categories-button click handler: passes key "cats" to helper.showInterstitialThen; that key
 * matches the HomeFragmentListener.onItemClick case that opens GifCategoriesFragment.
 */
package app.gallery;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.helper.showInterstitialThen(0, "cats", true, true, true);
    }
}
