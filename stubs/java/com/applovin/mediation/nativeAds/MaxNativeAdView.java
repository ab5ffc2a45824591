// Stand-in for AppLovin MAX's MaxNativeAdView (not served here): a frame that no load ever delivers.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** SDK-internal click hook; only ClickHandler kind 3 (an SDK role) names it. */
    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
