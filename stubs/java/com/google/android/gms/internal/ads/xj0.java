// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class xj0 {
    public static Object x1(LoadAdError error) {
        return null;
    }

    public void y1(Object error, String adUnitId) {
    }

    public void I0(AdView adView, String adUnitId, String requestId) {
    }
}
