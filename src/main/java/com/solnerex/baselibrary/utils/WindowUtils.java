package com.solnerex.baselibrary.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    /** Animates the activity window's alpha from `from` to `to` (dims it behind a popup and back). */
    public static void dimBackground(float from, float to, Activity activity) {
        Window window = activity.getWindow();
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(300);
        animator.addUpdateListener(a -> {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = (float) a.getAnimatedValue();
            window.setAttributes(lp);
        });
        animator.start();
    }
}
