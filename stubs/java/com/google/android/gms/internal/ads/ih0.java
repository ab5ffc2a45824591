// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class ih0 {
    public ih0(ur1 a, ur1 b, ur1 c, ur1 d, ur1 e, ur1 f, Object g, Object h, Object i, int kind) {
    }
}
