// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

import app.gesture.ConfigClient;

import java.util.concurrent.Callable;

public class x31 implements Callable {
    public x31(ConfigClient client, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
