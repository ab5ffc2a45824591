// Stand-in for Google Mobile Ads' AdLoadCallback (not served here): full-screen ad load events, empty by default.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
