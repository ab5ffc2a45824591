// Stand-in for AppLovin's AppLovinPrivacySettings (not served here): the settings are dropped.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
