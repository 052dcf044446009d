package com.solnerex.baselibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

// TextView that rolls its number from the value shown to the one given to setShowNum when startRun() is called.
public class DcTextViewRunNumber extends AppCompatTextView {
    private double target;
    private int decimals;
    private ValueAnimator animator;

    public DcTextViewRunNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowNum(String num, int decimals) {
        this.target = Double.parseDouble(num.trim());
        this.decimals = decimals;
    }

    public void startRun() {
        double from;
        try {
            from = Double.parseDouble(getText().toString().trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        if (animator != null) animator.cancel();
        final double start = from;
        final String fmt = "%." + decimals + "f";
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setText(String.format(Locale.US, fmt,
                start + (target - start) * a.getAnimatedFraction())));
        animator.start();
    }
}
