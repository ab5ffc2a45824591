// Stand-in for UMP's ConsentInformation (not served here): see UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only these members, unlike UMP's ConsentInformation, which also has methods such as
 * reset and canRequestAds.
 */
public interface ConsentInformation {

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /**
     * Has no OBTAINED status, unlike UMP's ConsentStatus, which also defines OBTAINED for consent
     * the user has already given.
     */
    interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
    }

    interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
