// Stand-in for AppLovin MAX's MaxAdView (not served here): a banner that is never filled; each load ends in onAdLoadFailed (no fill).
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends RelativeLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Reports no fill later on the main thread, to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    /**
     * Does nothing here, while MAX resumes automatic refresh of the banner.
     */
    public void startAutoRefresh() {
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
