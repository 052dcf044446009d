// Stand-in for RealtimeBlurView (com.github.mmin18.widget): not served by Maven Central; draws its overlay colour without blurring.
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import com.solnerex.community.R;

public class RealtimeBlurView extends View {
    private final int overlayColor;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        // Blur radius and downsample attributes go unread here; RealtimeBlurView blurs with them.
        overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) { canvas.drawColor(overlayColor); }
}
