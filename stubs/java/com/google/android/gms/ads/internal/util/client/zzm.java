// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.ads.internal.util.client;

public class zzm {
    public static void zze(String message) {
    }

    public static void zzg(String message) {
    }
}
