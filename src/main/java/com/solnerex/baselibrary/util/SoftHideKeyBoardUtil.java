package com.solnerex.baselibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Resizes the content view above the keyboard where adjustResize does not (content drawn behind the status bar). */
public class SoftHideKeyBoardUtil {
    public static void assistActivity(Activity activity) {
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] lastUsable = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            if (r.bottom == lastUsable[0]) return;
            lastUsable[0] = r.bottom;
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.height = full - r.bottom > full / 4 ? r.bottom : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
