// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class yn1 extends ko1 {
    public int x(Object message, byte[] bytes, int start, int end, int endGroup, x5 extra) throws in1 {
        return 0;
    }
}
