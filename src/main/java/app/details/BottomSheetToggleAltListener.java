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
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        // Only a value of 4 leads to q(3). Every other value, including 3, leads to q(4).
        if (behavior.getState() == 4) {
            behavior.setState(3);
        } else {
            behavior.setState(4);
        }
    }
}
