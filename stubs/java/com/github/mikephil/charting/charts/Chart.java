// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** Common base of LineChart and BarChart: data, axes and options, drawn plainly; data sets plot against the left axis. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Drawing area, and the x and y value window shown in it. */
    protected final RectF mContent = new RectF();
    protected float mLoX, mHiX, mLoY, mHiY, mPhaseX = 1f, mPhaseY = 1f;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mAutoScaleMinMax;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private float mVisibleXMax = Float.MAX_VALUE, mVisibleYMax = Float.MAX_VALUE, mViewX = -Float.MAX_VALUE, mLastTouchX;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Drops the data, so the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.calcMinMax();
        float pad = xPadding();
        mXAxis.calculate(mData.mXMin - pad, mData.mXMax + pad);
        // Both y axes take their range from all data sets in this stub, unlike MPAndroidChart,
        // which sizes each y axis only from the data sets that depend on it.
        mAxisLeft.calculate(mData.mYMin, mData.mYMax);
        mAxisRight.calculate(mData.mYMin, mData.mYMax);
    }

    protected float xPadding() { return 0f; }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    /** Pinch zoom is not offered; the flags are only kept. */
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = mScaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    /** When on, the axis ranges follow the data on every draw. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMax = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left; mExtraTop = top; mExtraRight = right; mExtraBottom = bottom;
    }
    public float getExtraLeftOffset() { return mExtraLeft; }
    public void setExtraLeftOffset(float dp) { mExtraLeft = dp; }
    public float getExtraTopOffset() { return mExtraTop; }
    public void setExtraTopOffset(float dp) { mExtraTop = dp; }
    public float getExtraRightOffset() { return mExtraRight; }
    public void setExtraRightOffset(float dp) { mExtraRight = dp; }
    public float getExtraBottomOffset() { return mExtraBottom; }
    public void setExtraBottomOffset(float dp) { mExtraBottom = dp; }

    /** At most maxXRange x units are shown at once; the rest is reached by dragging or moveViewToX (no zoom, so minXRange has no effect). */
    public void setVisibleXRange(float minXRange, float maxXRange) { mVisibleXMax = maxXRange; }
    /**
     * The axis argument is ignored in this stub: the limit narrows only the left-axis window used
     * to plot data, whereas MPAndroidChart applies it to the axis given.
     */
    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) { mVisibleYMax = maxYRange; }

    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    public void animateX(int durationMillis) { animate(durationMillis, true); }
    public void animateY(int durationMillis) { animate(durationMillis, false); }

    private void animate(int durationMillis, boolean x) {
        // No interpolator is set, so ValueAnimator's default accelerate-decelerate curve applies,
        // unlike MPAndroidChart, whose animateX and animateY without an easing run linearly.
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> {
            if (x) mPhaseX = (float) v.getAnimatedValue(); else mPhaseY = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only horizontal dragging is handled in this stub: taps do not highlight entries and
        // pinches do not zoom, both of which MPAndroidChart supports.
        if (!mTouchEnabled || mData == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mContent.width() > 0) {
            mViewX = mLoX - (e.getX() - mLastTouchX) * (mHiX - mLoX) / mContent.width();
            invalidate();
        }
        mLastTouchX = e.getX();
        return true;
    }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }
    protected float px(float x) { return mContent.left + (x - mLoX) / (mHiX - mLoX) * mContent.width(); }
    protected float py(float y) { return mContent.bottom - (y * mPhaseY - mLoY) / (mHiY - mLoY) * mContent.height(); }

    private float axisY(YAxis a, float v) { return mContent.bottom - (v - a.mAxisMinimum) / (a.mAxisMaximum - a.mAxisMinimum) * mContent.height(); }

    private void textPaint(AxisBase c, float sizeDp) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(c.getTextColor());
        mPaint.setTextSize(dp(sizeDp));
    }

    private float labelWidth(YAxis a) {
        if (!a.isEnabled() || !a.mDrawLabels) return 0f;
        a.computeEntries(a.mAxisMinimum, a.mAxisMaximum);
        textPaint(a, a.getTextSize());
        float w = 0f;
        for (float v : a.mEntries) w = Math.max(w, mPaint.measureText(a.getValueFormatter().getAxisLabel(v, a)));
        return w + dp(a.getXOffset()) * 2;
    }

    /**
     * The legend and description are never drawn in this stub, while MPAndroidChart draws both by
     * default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mAutoScaleMinMax) notifyDataSetChanged();
        float min = dp(15f), xLabelH = 0f;
        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            textPaint(mXAxis, mXAxis.getTextSize());
            xLabelH = mPaint.getTextSize() + dp(mXAxis.getYOffset());
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mContent.set(Math.max(min, dp(mExtraLeft) + labelWidth(mAxisLeft)), Math.max(min, dp(mExtraTop) + (bottom ? 0 : xLabelH)),
                getWidth() - Math.max(min, dp(mExtraRight) + labelWidth(mAxisRight)), getHeight() - Math.max(min, dp(mExtraBottom) + (bottom ? xLabelH : 0)));
        float span = Math.min(mXAxis.mAxisMaximum - mXAxis.mAxisMinimum, mVisibleXMax);
        mLoX = Math.max(mXAxis.mAxisMinimum, Math.min(mViewX, mXAxis.mAxisMaximum - span));
        mHiX = mLoX + span;
        mLoY = mAxisLeft.mAxisMinimum;
        mHiY = mLoY + Math.min(mAxisLeft.mAxisMaximum - mLoY, mVisibleYMax);
        mXAxis.computeEntries(mLoX, mHiX);

        mPaint.setStrokeWidth(dp(1f));
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.mDrawGridLines) {
            gridPaint(mXAxis);
            for (float v : mXAxis.mEntries) canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
        }
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || !a.mDrawGridLines) continue;
            a.computeEntries(a.mAxisMinimum, a.mAxisMaximum);
            gridPaint(a);
            for (float v : a.mEntries) canvas.drawLine(mContent.left, axisY(a, v), mContent.right, axisY(a, v), mPaint);
        }

        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        drawData(canvas);
        canvas.restore();

        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine l : a.mLimitLines) {
                if (!l.isEnabled()) continue;
                float y = axisY(a, l.mLimit);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(2f));
                mPaint.setColor(l.getLineColor());
                mPaint.setPathEffect(l.mDashPathEffect);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                if (l.mLabel == null || l.mLabel.isEmpty()) continue;
                textPaint(a, l.getTextSize());
                mPaint.setColor(l.getTextColor());
                boolean left = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                mPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(l.mLabel, left ? mContent.left + dp(l.getXOffset()) : mContent.right - dp(l.getXOffset()), y - dp(l.getYOffset()), mPaint);
            }
        }

        if (mXAxis.isEnabled()) {
            float y = bottom ? mContent.bottom : mContent.top;
            if (mXAxis.mDrawAxisLine) { axisLinePaint(); canvas.drawLine(mContent.left, y, mContent.right, y, mPaint); }
            if (mXAxis.mDrawLabels) {
                textPaint(mXAxis, mXAxis.getTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                float ty = bottom ? y + dp(mXAxis.getYOffset()) + mPaint.getTextSize() : y - dp(mXAxis.getYOffset());
                for (float v : mXAxis.mEntries) canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), px(v), ty, mPaint);
            }
        }
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled()) continue;
            boolean left = a == mAxisLeft;
            float x = left ? mContent.left : mContent.right;
            if (a.mDrawAxisLine) { axisLinePaint(); canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint); }
            if (!a.mDrawLabels) continue;
            textPaint(a, a.getTextSize());
            mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float tx = left ? x - dp(a.getXOffset()) : x + dp(a.getXOffset());
            for (int i = 0; i < a.mEntries.length; i++) {
                if (i == a.mEntries.length - 1 && !a.mDrawTopYLabelEntry) break;
                float v = a.mEntries[i];
                canvas.drawText(a.getValueFormatter().getAxisLabel(v, a), tx, axisY(a, v) + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    private void gridPaint(AxisBase a) {
        mPaint.setColor(a.getGridColor());
        mPaint.setPathEffect(a.mGridDashPathEffect);
    }

    private void axisLinePaint() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(null);
        mPaint.setColor(Color.GRAY);
    }

    /** Draws the data sets inside mContent, using px/py for positions and mPhaseX for the share of entries shown. */
    protected abstract void drawData(Canvas canvas);

    protected void drawValue(Canvas canvas, String text, float x, float y, int color, float sizeDp) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mPaint);
    }
}
