// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class j50 {
    public j50(ur1 a, ur1 b, Object c, ur1 d, ur1 e, Object f, int kind) {
    }
}
