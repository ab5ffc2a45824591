/*
 * Supplies the fragments for a tabbed pager, with mode choosing the set. Mode 0 gives a single
 * favourites page, and any other mode gives three WallpaperFragment pages. Each fragment receives
 * its position under the "pos" key of its arguments bundle.
 */
package app.gallery.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery.FavGifsFragment;
import app.gallery.FavWallpapersFragment;
import app.gallery.WallpaperFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int mode;

    public TabPagerAdapter(FragmentManager fm, int mode){
        super(fm);
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int position) {

        // With getCount at 1 in mode 0, only position 0 is asked for, which yields
        // FavGifsFragment. Position 1 would yield FavWallpapersFragment, and any other position
        // FavGifsFragment.
        if (mode == 0) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new FavGifsFragment();
                    break;
                default:
                    if (position != 1) {
                        fragment = new FavGifsFragment();
                    } else {
                        fragment = new FavWallpapersFragment();
                    }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new WallpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        if (mode == 0) {
            return 1;
        } else {
            // Three tabs, so WallpaperFragment receives pos 0, 1 or 2.
            return 3;
        }
    }
}
