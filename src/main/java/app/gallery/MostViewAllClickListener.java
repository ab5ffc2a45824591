package app.gallery;

import android.content.Intent;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchGIFActivity;

import app.gesture.AppConfig;

/**
 * The "all" button of the most viewed row: shows the whole row in the GIF grid, handed over the way
 * the home screen's "more" buttons do (title in gifTitle, items in cachedGifs).
 */
public final class MostViewAllClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MostViewAllClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppConfig.gifTitle = "Most Viewed GIFs";
        AppConfig.cachedGifs.clear();
        AppConfig.cachedGifs.addAll(fragment.mostViewGifs);
        Intent intent = new Intent(fragment.getActivity(), SearchGIFActivity.class);
        intent.putExtra("IS_CATITEM", false);
        HomeFragment.startActivityLogged(fragment, intent);
    }
}
