// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class hd {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
