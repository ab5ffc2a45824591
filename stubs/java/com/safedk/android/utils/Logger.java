// Stand-in for SafeDK's Logger (injected instrumentation, not served here): logs nothing.
package com.safedk.android.utils;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
    }
}
