// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class s1_2 {
    public void f(int length, tp0 data) {
    }

    public void b(long time, int flags, int size, int offset, Object cryptoData) {
    }
}
