package app.gallery.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The consent row of the settings screen: shows the privacy options form again. */
public final class ConsentClickListener implements View.OnClickListener, ConsentForm.OnConsentFormDismissedListener {
    public final SettingActivity activity;

    public ConsentClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, this);
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // The choice is kept by the consent SDK; nothing else changes on this screen.
    }
}
