package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener2 implements View.OnClickListener{
    public final GifPagerAdapter adapter;

    public BottomSheetToggleListener2(GifPagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = adapter.activity.bottomSheet;

        // An expanded state passes 5, collapsed passes 3 and hidden passes 4. Any other state,
        // such as dragging or settling, leaves the sheet untouched.
        int state = bottomSheetBehavior.getState();
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(4);
                }
            } else {
                 bottomSheetBehavior.setState(3);
            }
        } else {
            bottomSheetBehavior.setState(5);
        }
    }
}
