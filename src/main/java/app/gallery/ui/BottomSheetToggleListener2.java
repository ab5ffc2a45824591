/*
 * Cycles the details screen's bottom sheet each time a GIF page is tapped, reaching the activity's
 * BottomSheetBehavior through the GifPagerAdapter it was built with.
 */
package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener2 implements View.OnClickListener{
    /**
     * Only used to reach adapter.activity; the adapter's pages are not touched here.
     */
    public final GifPagerAdapter adapter;

    public BottomSheetToggleListener2(GifPagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The behavior is read on each click, so the toggle follows whatever sheet the activity
        // holds at that moment.
        BottomSheetBehavior bottomSheetBehavior = adapter.activity.bottomSheet;

        // Expanded becomes hidden, collapsed becomes expanded and hidden becomes collapsed. Any
        // other state, such as dragging or settling, leaves the sheet untouched.
        int state = bottomSheetBehavior.getState();
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                 bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
