// Stand-in for Firebase Analytics' FirebaseAnalytics (not served here as used): records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored, and the class has no logEvent or other members, unlike Firebase's
     * FirebaseAnalytics, which records events through them.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
