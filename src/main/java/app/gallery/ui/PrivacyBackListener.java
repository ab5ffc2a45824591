/*
 * Closes the privacy screen on click by running the activity's back handling and then calling
 * finish, so it closes even if back handling does not finish it.
 */
package app.gallery.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_Privacy;

// OnClickListener for back navigation in Activity_Privacy
public final class PrivacyBackListener implements View.OnClickListener {

    public final Activity_Privacy privacyActivity;

    public PrivacyBackListener(Activity_Privacy activity) {
        this.privacyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        privacyActivity.onBackPressed();
        privacyActivity.finish();
    }
}
