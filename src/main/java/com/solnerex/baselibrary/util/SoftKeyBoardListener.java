package com.solnerex.baselibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard opening and closing from changes of the window's visible height. */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        int[] visible = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            if (visible[0] == 0) visible[0] = h;
            int diff = visible[0] - h;
            if (diff > 200) listener.keyBoardShow(diff);
            else if (diff < -200) listener.keyBoardHide(-diff);
            else return;
            visible[0] = h;
        });
    }
}
