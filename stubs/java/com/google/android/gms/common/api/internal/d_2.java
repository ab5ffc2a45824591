// Stand-in for an internal class of Google Play services (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.common.api.internal;

public class d_2 {
    public void I0() {
    }

    public void q(int cause) {
    }
}
