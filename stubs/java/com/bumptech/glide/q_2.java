// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide;

public class q_2 {
    public q_2 d;

    public void d(q_2 listener) {
    }
}
