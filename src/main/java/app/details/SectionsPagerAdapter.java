/*
 * The layout is fixed at construction. getItem and getCount branch on variant the same way, so the
 * page count matches the fragment type. Each page fragment receives its index under the "pos"
 * argument key.
 */
package app.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery.GifListFragment;
import app.home.WallpaperPageFragment;

/**
 * Supplies the pages for one of two layouts, chosen by variant. Variant 0 gives two
 * WallpaperPageFragment pages; any other value gives three GifListFragment pages.
 */
public final class SectionsPagerAdapter extends FragmentPagerAdapter {
    public final int variant;

    
        public SectionsPagerAdapter(FragmentManager fm, int variant) {
            super(fm);
            this.variant = variant;
        }
    

    
        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet, so instances are created once per position, not on every
            // swipe.
            switch (variant) {
                case 0: {
                    Fragment fragment = new WallpaperPageFragment();
                    Bundle args = new Bundle();
                    // For example, the second page of variant 0 gets a WallpaperPageFragment with
                    // pos 1.
                    args.putInt("pos", position);
                    fragment.setArguments(args);
                    return fragment;
                }
                default: {
                    Fragment fragment = new GifListFragment();
                    Bundle args = new Bundle();
                    args.putInt("pos", position);
                    fragment.setArguments(args);
                    return fragment;
                }
            }
        }
    

    
        @Override
        public final int getCount() {
            switch (variant) {
                case 0: {
                    return 2;
                }
                default: {
                    return 3;
                }
            }
        }
}
