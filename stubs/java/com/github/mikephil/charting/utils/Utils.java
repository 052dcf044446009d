// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() { return Build.VERSION.SDK_INT; }
}
