/*
 * Adjusts the status bar through the window's system UI flags. One method makes the bar
 * transparent with content drawn beneath it, and the other switches its icons between dark and
 * light.
 */
package com.solnerex.baselibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BarUtils {
    /** Transparent status bar with the content laid out behind it. */
    public static void StatusBarLightMode(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View d = activity.getWindow().getDecorView();
        // ORs onto the current flags, so flags already set are kept, such as the light-status bit
        // from setStatusTextColor.
        d.setSystemUiVisibility(d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** dark: dark status bar icons and text (for light backgrounds); otherwise white. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View d = activity.getWindow().getDecorView();
        int f = d.getSystemUiVisibility();
        // Only the light-status bit changes; the & ~ form clears it and leaves every other flag as
        // it was.
        d.setSystemUiVisibility(dark ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
