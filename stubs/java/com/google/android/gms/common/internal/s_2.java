// Stand-in for an internal class of Google Play services (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.common.internal;

public class s_2 {
    public s_2(String name) {
    }
}
