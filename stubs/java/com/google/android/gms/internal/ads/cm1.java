// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class cm1 {
    public static cm1 c;

    public static cm1 s(int offset, int length, byte[] bytes) {
        return null;
    }
}
