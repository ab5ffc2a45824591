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
        // Maps the value read from N to a q call: 4 becomes 3, 3 becomes 5 and 5 becomes 4. Any
        // other value is left alone.
        BottomSheetBehavior behavior = owner.activity.bottomSheet;
        int state = behavior.getState();
        if (state != 3) {
            if (state != 4) {
                if (state == 5) {
                    behavior.setState(4);
                    return;
                }
                return;
            }
            behavior.setState(3);
            return;
        }
        behavior.setState(5);
    }
}
