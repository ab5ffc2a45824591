// Stand-in for an internal class of Firebase Analytics (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.measurement;

public class b_2 {
    public b_2(String name, long timestamp, Object params) {
    }

    @Override
    public b_2 clone() {
        return null;
    }
}
