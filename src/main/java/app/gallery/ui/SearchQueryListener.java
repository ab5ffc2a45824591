package app.gallery.ui;

import androidx.appcompat.widget.SearchView;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import app.gesture.AppConfig;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is stored in AppConfig.gifTitle, and the category of an earlier category
        // search is dropped, before page 0 of "search_gif" is loaded.
        // Returning true marks the submit as handled.
        AppConfig.gifTitle = query;
        AppConfig.wallpaperTitle = "";
        GIFActivity.adHelper.showInterstitialThen(0, "search_gif", true,  false, AppConfig.wallpaperRateFlag);
        return true;
    }
}
