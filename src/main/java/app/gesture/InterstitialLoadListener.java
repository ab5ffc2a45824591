/*
 * Built with AppUtils, it loads an AppLovin interstitial and shows it once ready. Hiding, a load
 * failure and a display failure each clear AppConfig.maxInterstitialAd, may run afterAdFailure,
 * then continue with listener.onItemClick, so the caller's action goes ahead whether or not the ad
 * appeared. The Source and Bitmap constructors instead only store a stream, a ResponseCallback and
 * an int.
 */
package app.gesture;

import android.graphics.Bitmap;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.image.ResponseCallback;
import app.image.StreamUtils;
import okio.Source;

public final class InterstitialLoadListener implements MaxAdListener {

        /**
         * Fields are typed Object because the constructors store different types. The
         * MaxAdListener methods assume the AppUtils constructor: source is an AppUtils, callback
         * a MaxInterstitialAd, payload a String. On an instance from the stream constructors, they
         * throw ClassCastException.
         */
        public final Object callback;
        public final int requestCode;
        public final Object source;
        public final Object payload;

        public InterstitialLoadListener(AppUtils adManager, MaxInterstitialAd maxInterstitialAd, int requestCode, String placement) {
            this.source = adManager;
            this.callback = maxInterstitialAd;
            this.requestCode = requestCode;
            this.payload = placement;
        }

    public InterstitialLoadListener(Source source, ResponseCallback responseCallback) {
        // Passes a null Bitmap, so the check below succeeds exactly when source is non-null, which
        // requireSource has already ensured.
        this((Bitmap) null, requireSource(source), responseCallback, 0);
    }

    public InterstitialLoadListener(Bitmap bytes, Source source, ResponseCallback responseCallback, int i) {
        // Exactly one of bytes and source must be non-null; if both are null or both are set, it
        // throws AssertionError. For example (null, src) passes and (bitmap, src) fails.
        if ((bytes != null) == (source != null)) {
            throw new AssertionError();
        } else {
            // payload keeps the Bitmap, source the Source and callback the ResponseCallback, while
            // requestCode holds the plain int argument.
            this.payload = bytes;
            this.source = source;
            StringBuilder unused = StreamUtils.builder;
            this.callback = responseCallback;
            this.requestCode = i;
        }
    }

        /**
         * Throws NullPointerException with the message "source == null" for a null source and
         * otherwise returns it unchanged, so the delegating constructor fails before the assertion
         * check.
         */
        private static Source requireSource(Source source) {
            StringBuilder unused = StreamUtils.builder;
            if (source == null) {
                throw new NullPointerException("source == null");
            }
            return source;
        }

        @Override
        public final void onAdClicked(MaxAd ad) {
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public final void onAdHidden(MaxAd ad) {
        AppConfig.maxInterstitialAd = null;
        // afterAdFailure runs when either adShowCat or interstitialAdClick equals 1.
        if (AppConfig.adShowCat == 1 || AppConfig.interstitialAdClick == 1) {
            ((AppUtils) this.source).afterAdFailure();
        }
        ((AppUtils) this.source).listener.onItemClick(this.requestCode, (String) this.payload);
    }

        @Override
        public final void onAdLoaded(MaxAd ad) {
        ((MaxInterstitialAd) this.callback).showAd();
    }

        @Override
        public final void onAdLoadFailed(String str, MaxError maxError) {
        // Same three steps as onAdHidden: a failed load reaches the caller's onItemClick just as a
        // closed ad does.
        AppConfig.maxInterstitialAd = null;
        if (AppConfig.adShowCat == 1 || AppConfig.interstitialAdClick == 1) {
            ((AppUtils) this.source).afterAdFailure();
        }
        ((AppUtils) this.source).listener.onItemClick(this.requestCode, (String) this.payload);
    }

        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        AppConfig.maxInterstitialAd = null;
        if (AppConfig.adShowCat == 1 || AppConfig.interstitialAdClick == 1) {
            ((AppUtils) this.source).afterAdFailure();
        }
        ((AppUtils) this.source).listener.onItemClick(this.requestCode, (String) this.payload);
    }

}
