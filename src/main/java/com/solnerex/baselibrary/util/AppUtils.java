/*
 * Helpers for dismissing the soft keyboard when the user touches outside a text field. One tests a
 * touch against an EditText's bounds, and the other asks InputMethodManager to hide the keyboard
 * for a window token.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AppUtils {
    /** True when v is an EditText and the touch lies outside it. */
    public static boolean isShouldHideKeyboard(Context ctx, View v, MotionEvent ev) {
        if (!(v instanceof EditText)) return false;
        int[] l = new int[2];
        v.getLocationInWindow(l);
        float x = ev.getX(), y = ev.getY();
        // Treats the event's x and y as window coordinates, as they are in an Activity's
        // dispatchTouchEvent. For example, an EditText at (0,100) sized 300x50 keeps touches with
        // y from 100 to 150, so y 160 returns true.
        return x < l[0] || x > l[0] + v.getWidth() || y < l[1] || y > l[1] + v.getHeight();
    }

    /** True when the keyboard was showing and is now hidden. */
    public static boolean hideKeyboard(Context ctx, IBinder token) {
        // Without a window token there is nothing to hide, so the method reports false.
        if (token == null) return false;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
        return imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
