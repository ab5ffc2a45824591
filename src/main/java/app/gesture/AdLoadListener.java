/*
 * Receives AdMob banner load results and sends them to one of two owners, fixed by which
 * constructor ran. With the kind-0 constructor it keeps an AppUtils, a FrameLayout and a
 * LinearLayout. A load then makes the frame visible, and a failure asks AppUtils for the fallback
 * banner. With the kind-1 constructor it keeps an xj0 and an AdView, and passes both outcomes to
 * it together with the placement and the extra string.
 */
package app.gesture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.xj0;

public final class AdLoadListener extends AdListener {

    /** 0: banner fallback for AppUtils, 1: ad view loaded for xj0. */
    public final int kind;

    /**
     * adContainer holds the FrameLayout (kind 0) or the AdView (kind 1), and extra holds the
     * LinearLayout or the String; the callbacks cast both back by kind.
     */
    public final ViewGroup adContainer;

    public final String placement;

    public final Object extra;

    public final Object owner;

    public AdLoadListener(xj0 loader, String placement, AdView adView, String extra) {
        super();
        this.kind = 1;
        this.placement = placement;
        this.adContainer = adView;
        this.extra = extra;
        this.owner = loader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Each constructor fixes kind at 0 or 1, so the default branch means kind 1.
        switch (this.kind) {
            case 0: {
                ((AppUtils) this.owner).showBannerFallback((FrameLayout) this.adContainer, (LinearLayout) this.extra, this.placement);
                return;
            }
            default:
                ((xj0) this.owner).y1(xj0.x1(loadAdError), (String) this.extra);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                ((FrameLayout) this.adContainer).setVisibility(View.VISIBLE);
                return;
            default:
                ((xj0) this.owner).I0((AdView) this.adContainer, this.placement, (String) this.extra);
                return;
        }
    }

    public AdLoadListener(FrameLayout frameLayout, LinearLayout linearLayout, AppUtils adManager, String placement) {
        super();
        this.kind = 0;
        this.owner = adManager;
        this.adContainer = frameLayout;
        this.placement = placement;
        this.extra = linearLayout;
    }
}
