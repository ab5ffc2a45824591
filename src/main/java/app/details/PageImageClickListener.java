package app.details;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PageImageClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;

    public PageImageClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior behavior = adapter.activity.bottomSheetBehavior;
        // A collapsed sheet is hidden along with the action bar. Any other state returns to
        // collapsed and shows the action bar.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            adapter.activity.getSupportActionBar().hide();
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            adapter.activity.getSupportActionBar().show();
        }
    }
}
