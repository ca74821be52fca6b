package com.veltevio.sdk.base.core.log;

import android.util.Log;

/**
 * The SDK's log, written to Android's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
