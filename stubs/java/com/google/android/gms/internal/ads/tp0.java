// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class tp0 {
    public int b;
    public int c_2;

    public int v() {
        return 0;
    }

    public int y() {
        return 0;
    }

    public int q() {
        return 0;
    }

    public void k(int count) {
    }

    public void j(int position) {
    }

    public void f(int offset, int length, byte[] bytes) {
    }
}
