package app.gallery.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.gesture.ConsentManager;

/** After the consent form closes (kind 1, the splash), the ad SDKs are started. */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final int kind;

    public ConsentFormListener(ConsentManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        manager.callback.initAds();
    }
}
