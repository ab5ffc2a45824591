// Stand-in for an internal class of Material Components (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.material.datepicker;

public class q_2 {
    public static int A;

    public void d() {
    }
}
