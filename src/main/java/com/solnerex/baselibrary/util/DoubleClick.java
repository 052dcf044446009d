/*
 * Splits a view's single click listener into single-click and double-click callbacks by delaying
 * the single click for the double-tap timeout.
 */
package com.solnerex.baselibrary.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

public class DoubleClick {
    /** A second click within the double-tap timeout is a double click; otherwise a single click follows the timeout. */
    public static void registerDoubleClickListener(View view, OnDoubleClickListener listener) {
        int timeout = ViewConfiguration.getDoubleTapTimeout();
        // Starts at minus the timeout, so the first click can never fall inside the window. With a
        // 300 ms timeout and now at 200, 200 - (-300) = 500, which is not below 300.
        long[] firstClick = {-timeout};
        Runnable single = () -> listener.OnSingleClick(view);
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (now - firstClick[0] < timeout) {
                v.removeCallbacks(single);
                // Resets the stored time, so a third quick click starts a new pair instead of
                // counting as another double.
                firstClick[0] = -timeout;
                listener.OnDoubleClick(v);
            } else {
                firstClick[0] = now;
                // The single click fires only if no second click removes it within the timeout.
                v.postDelayed(single, timeout);
            }
        });
    }
}
