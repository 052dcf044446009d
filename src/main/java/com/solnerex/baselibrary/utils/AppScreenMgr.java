package com.solnerex.baselibrary.utils;

import android.content.Context;

public class AppScreenMgr {
    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
