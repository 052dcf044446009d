// Stand-in for XUpdate (com.xuexiang.xupdate): not served by Maven Central; only the members this app calls.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar with the percentage written at the reached end; progress runs 0..100. */
public class NumberProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public NumberProgressBar(Context context) { this(context, null); }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() { return mProgress; }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (mPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float l = getPaddingLeft(), r = getWidth() - getPaddingRight(), cy = getHeight() / 2f, gap = mPaint.getTextSize() / 3f;
        float tw = mPaint.measureText(text), x = l + (r - l - tw - 2 * gap) * mProgress / 100f;
        mPaint.setStrokeWidth(mPaint.getTextSize() / 5f);
        mPaint.setColor(Color.rgb(66, 145, 241));
        if (x > l) canvas.drawLine(l, cy, x, cy, mPaint);
        canvas.drawText(text, x + gap, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        mPaint.setColor(Color.rgb(204, 204, 204));
        if (x + tw + 2 * gap < r) canvas.drawLine(x + tw + 2 * gap, cy, r, cy, mPaint);
    }
}
