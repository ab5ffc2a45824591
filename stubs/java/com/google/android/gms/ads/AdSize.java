// Stand-in for Google Mobile Ads' AdSize (not served here): a banner size that nothing reads.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Width and height are not kept.
     */
    public AdSize(int width, int height) {
    }
}
