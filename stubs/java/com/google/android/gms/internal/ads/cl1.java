// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.AttributeSet;

public class cl1 {
    public static Context p(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return null;
    }
}
