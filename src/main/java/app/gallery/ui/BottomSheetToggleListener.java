package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Cycles the bottom sheet state on click
public final class BottomSheetToggleListener implements View.OnClickListener {

    public final WallpaperPagerAdapter owner;

    public BottomSheetToggleListener(WallpaperPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Collapsed becomes expanded, expanded becomes hidden and hidden becomes collapsed. Any
        // other state is left alone.
        BottomSheetBehavior behavior = owner.activity.bottomSheet;
        int state = behavior.getState();
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                return;
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
