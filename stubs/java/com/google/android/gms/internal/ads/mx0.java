// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

import app.gesture.ConfigClient;

import com.google.android.gms.tasks.OnFailureListener;

public class mx0 implements OnFailureListener {
    public mx0(ConfigClient client, int kind) {
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
