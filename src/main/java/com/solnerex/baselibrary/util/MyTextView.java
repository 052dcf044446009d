package com.solnerex.baselibrary.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose link spans are clickable while taps elsewhere still go to the parent (list row). */
public class MyTextView extends AppCompatTextView {
    boolean linkHit;
    private LinkMovementMethod localLinkMovementMethod;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkMovementMethod getLocalLinkMovementMethod() {
        return localLinkMovementMethod;
    }

    public void setLocalLinkMovementMethod(LinkMovementMethod m) {
        localLinkMovementMethod = m;
        setMovementMethod(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        return localLinkMovementMethod == null ? handled : linkHit;
    }
}
