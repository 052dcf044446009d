// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Bars of all sets at the same x overlap, drawn in set order. */
public class BarChart extends Chart<BarData> {
    private boolean mFitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Pads the x range by half a bar so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() { return mFitBars ? mData.getBarWidth() / 2f : 0f; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        RectF r = new RectF();
        for (BarDataSet s : mData.mDataSets) {
            int n = (int) Math.ceil(s.mEntries.size() * mPhaseX);
            for (int i = 0; i < n; i++) {
                BarEntry e = s.mEntries.get(i);
                float base = Math.max(0f, mLoY);
                r.set(px(e.getX() - half), py(Math.max(e.getY(), base)), px(e.getX() + half), py(Math.min(e.getY(), base)));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(s.getColor());
                drawBar(canvas, r, mPaint);
                if (s.mDrawValues) drawValue(canvas, s.getValueFormatter().getBarLabel(e), r.centerX(), r.top - dp(4f), s.getValueTextColor(), s.getValueTextSize());
            }
        }
    }

    /** Draws one bar; subclasses may override to change its shape. */
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) { canvas.drawRect(bar, paint); }
}
