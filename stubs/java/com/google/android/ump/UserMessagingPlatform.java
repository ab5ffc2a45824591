// Stand-in for UMP's UserMessagingPlatform (not served here): consent is "not required", an info update succeeds and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                // This is a fixed value, while UMP derives the status from the last consent info
                // update and can report REQUIRED or OBTAINED.
                return ConsentStatus.NOT_REQUIRED;
            }

            @Override
            public boolean isConsentFormAvailable() {
                // Always false here, while UMP returns true when the last update found a form to
                // show.
                return false;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // The activity and params are ignored and onFailure is never called, whereas UMP
                // fetches consent info over the network and can report a failure. Posting to the
                // main looper still makes onSuccess run only after this method has returned.
                new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
            }
        };
    }

    /** No form is required, so the form counts as dismissed at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // The activity is ignored and the listener runs synchronously, before this method returns,
        // whereas UMP loads and shows a form when consent is required.
        listener.onConsentFormDismissed(null);
    }

    /** No privacy options form is served, so it counts as dismissed at once, without an error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // The activity is ignored and the listener runs synchronously, whereas UMP calls it only
        // after the user closes the form it shows.
        listener.onConsentFormDismissed(null);
    }
}
