// Stand-in for an internal class of Firebase Analytics (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.measurement;

public class c9 {
    public Object c_2;
}
