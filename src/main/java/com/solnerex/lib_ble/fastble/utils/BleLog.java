/*
 * Static logging helpers that forward messages to Android Log under one shared tag, only while
 * isPrint is set.
 */
package com.solnerex.lib_ble.fastble.utils;

import android.util.Log;

/**
 * <p>描述：</p>Log日志
 */
public final class BleLog {
    /**
     * Starts false, so nothing is logged until a caller sets it true.
     */
    public static boolean isPrint;
    private static String defaultTag = "FastBle";

    public static void d(String msg) {
        // Null messages are dropped even when printing is on.
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }
}
