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
        // A value of 4 switches to 5 and hides the action bar. Any other value returns to 4 and
        // shows the action bar.
        if (behavior.getState() == 4) {
            behavior.setState(5);
            adapter.activity.getSupportActionBar().hide();
        } else {
            behavior.setState(4);
            adapter.activity.getSupportActionBar().show();
        }
    }
}
