package app.gesture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.applovin.impl.cc;
import com.applovin.impl.nh;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Shared listener: binds a native ad for AppUtils, or forwards an AppLovin result to r0_2. */
public final class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener, cc.a_2 {
    /**
     * Each field holds a different type depending on the constructor used, and each callback casts
     * it back. onNativeAdLoaded works only on instances from the AppUtils constructor, and
     * a(Object) only on instances from the other one. The wrong pairing throws ClassCastException.
     */
    public final Object host;
    public final int layoutId;
    public final Object context;
    public final Object container;

    /**
     * Stores request in context and otherRequest in container. a(Object) reads them back in that
     * order.
     */
    public NativeAdInflater(s0_2.a_2 callback, nh.f_2 request, nh.f_2 otherRequest, int layoutId) {
        this.host = callback;
        this.layoutId = layoutId;
        this.context = request;
        this.container = otherRequest;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AppUtils adManager = (AppUtils) this.host;
        Context context = (Context) this.context;
        FrameLayout container = (FrameLayout) this.container;
        // With a null parent, layout params on the inflated root are ignored until the view is
        // added to the container.
        NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(layoutId, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        adView.setAdvertiserView((TextView) adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
        RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.ad_rating);
        // A null rating hides the bar instead of showing zero stars.
        if (ad.getStarRating() != null) {
            ratingBar.setRating(ad.getStarRating().floatValue());
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Called after the headline, body, advertiser and media views are set, so they are
        // registered when the ad is attached.
        adView.setNativeAd(ad);
        // Clearing first makes a repeated load replace the previous ad rather than stack beside
        // it.
        container.removeAllViews();
        container.addView(adView);
        // Keyed by the container's view id as text. A container without an id gives View.NO_ID, so
        // the key is "-1".
        adManager.nativeAds.put(String.valueOf(container.getId()), ad);
    }

    public NativeAdInflater(AppUtils adManager, Context context, int layoutId, FrameLayout container) {
        this.host = adManager;
        this.context = context;
        this.layoutId = layoutId;
        this.container = container;
    }

    @Override
    public final void a(Object obj) {
        // Forwards the four stored values plus the result, which must be an s0_2.
        r0_2.H((s0_2.a_2) this.host, layoutId, (nh.f_2) this.context, (nh.f_2) this.container, (s0_2) obj);
    }

}
