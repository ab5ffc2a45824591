// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class nb {
    public String x0() {
        return null;
    }

    public int l0() {
        return 0;
    }

    public boolean i0() {
        return false;
    }

    public int y0() {
        return 0;
    }
}
