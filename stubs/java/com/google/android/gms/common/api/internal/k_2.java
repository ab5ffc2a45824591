// Stand-in for an internal class of Google Play services (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.common.api.internal;

public class k_2 {
    public Object b;
    public boolean c;
    public int d;

    public void a(int state) {
    }
}
