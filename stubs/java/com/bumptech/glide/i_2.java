// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide;

public class i_2 {
    public static int b(int priority) {
        return 0;
    }
}
