/*
 * Converts between dp and pixels using the display density. Integer results round half up by
 * adding 0.5 before truncating; for example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28
 * px.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;

public class DpPxUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp2px(context.getResources(), dp) + 0.5f);
    }

    public static float dp2px(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density;
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
