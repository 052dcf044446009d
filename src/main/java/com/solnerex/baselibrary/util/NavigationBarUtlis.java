package com.solnerex.baselibrary.util;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class NavigationBarUtlis {
    public static boolean hasNavBar(Activity activity) {
        return getCurrentNavigationBarHeight(activity) > 0;
    }

    /** Height in px of the navigation bar now shown at the bottom of the window, 0 if none. */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }
}
