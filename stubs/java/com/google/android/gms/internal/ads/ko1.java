// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class ko1 {
    public void g(Object message, byte[] bytes, int start, int end, x5 extra) throws in1 {
    }

    public ym1 zze() {
        return null;
    }

    public void a(Object message) {
    }
}
