// Stand-in for AppLovin MAX's MaxNativeAd (not served here): a type only.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAd {
}
