// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide.manager;

import app.gesture.StateHolder;

public class r_2 {
    public r_2(StateHolder monitor, int kind) {
    }
}
