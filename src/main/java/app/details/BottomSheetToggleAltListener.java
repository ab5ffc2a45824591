/*
 * Switches the detail screen's bottom sheet between collapsed and expanded on each click, acting
 * on the activity's bottomSheetBehavior field.
 */
package app.details;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleAltListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public BottomSheetToggleAltListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The behavior is read from the activity on every click instead of being kept here, so a
        // behavior assigned to the activity later is the one that gets toggled.
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        // Only a collapsed sheet expands. Every other state, expanded included, collapses.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
