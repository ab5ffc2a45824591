// Stand-in for Google Mobile Ads' OnAdInspectorClosedListener (not served here).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {

    void onAdInspectorClosed(AdInspectorError error);
}
