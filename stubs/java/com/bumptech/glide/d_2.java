// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide;

import java.util.List;

public class d_2 {
    public static void h(String value) {
    }

    public static void k(Object value) {
    }

    public static void n(int value) {
    }

    public static Object r(b_2 glide, List modules) {
        return null;
    }
}
