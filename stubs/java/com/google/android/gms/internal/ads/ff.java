// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class ff {
    public long a;
    public int c;

    public ff(int hash, long count, String text) {
    }
}
