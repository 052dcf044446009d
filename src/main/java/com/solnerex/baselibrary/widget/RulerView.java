package com.solnerex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.solnerex.baselibrary.R;

/*
 * Horizontal ruler picking a value in [minScale, maxScale]. Each long mark is scaleLimit units apart and is
 * split into scaleCount ticks (one tick = scaleLimit / scaleCount) drawn scaleGap px apart; the centre line is
 * the current value. Setters and getters exist in pairs so Kotlin can use both call forms.
 */
public class RulerView extends View {
    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    private int minScale, maxScale, scaleCount, scaleGap, scaleLimit = 1;
    private float firstScale, currentScale;
    private String unit;
    private OnChooseResulterListener listener;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker tracker;
    private final float dp;
    private final int accent;
    private float offset, lastX;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        minScale = a.getInt(R.styleable.RulerView_rv_minScale, 0);
        maxScale = a.getInt(R.styleable.RulerView_rv_maxScale, 100);
        scaleCount = a.getInt(R.styleable.RulerView_rv_scaleCount, 10);
        scaleGap = a.getDimensionPixelSize(R.styleable.RulerView_rv_scaleGap, Math.round(10 * dp));
        firstScale = a.getFloat(R.styleable.RulerView_rv_firstScale, minScale);
        unit = a.getString(R.styleable.RulerView_rv_unit);
        accent = a.getColor(R.styleable.RulerView_rv_color, Color.parseColor("#08A9FF"));
        a.recycle();
        if (unit == null) unit = "";
        scroller = new OverScroller(context);
        line.setColor(Color.LTGRAY);
        line.setStrokeWidth(dp);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.GRAY);
        text.setTextSize(12 * dp);
        setFirstScale(firstScale);
    }

    private float step() {
        return (float) scaleLimit / Math.max(1, scaleCount);
    }

    private int ticks() {
        return Math.round((maxScale - minScale) / step());
    }

    private void apply(float value) {
        float v = Math.max(minScale, Math.min(maxScale, value));
        offset = (v - minScale) / step() * scaleGap;
        currentScale = value(offset);
        invalidate();
    }

    private float value(float off) {
        return minScale + Math.round(off / scaleGap) * step();
    }

    private String format(float v) {
        return (step() % 1 == 0 ? String.valueOf(Math.round(v)) : String.format(java.util.Locale.US, "%.1f", v));
    }

    public int getMinScale() {
        return minScale;
    }

    public void setMinScale(int v) {
        minScale = v;
        apply(currentScale);
    }

    public int getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(int v) {
        maxScale = v;
        apply(currentScale);
    }

    public int getScaleGap() {
        return scaleGap;
    }

    public void setScaleGap(int v) {
        scaleGap = Math.max(1, v);
        apply(currentScale);
    }

    public int getScaleCount() {
        return scaleCount;
    }

    public void setScaleCount(int v) {
        scaleCount = v;
        apply(currentScale);
    }

    public void setScaleLimit(int v) {
        scaleLimit = v;
        apply(currentScale);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String v) {
        unit = v == null ? "" : v;
        invalidate();
    }

    public float getFirstScale() {
        return firstScale;
    }

    public void setFirstScale(float v) {
        firstScale = v;
        scroller.forceFinished(true);
        apply(v);
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public void setOnChooseResulterListener(OnChooseResulterListener l) {
        listener = l;
    }

    private void moveTo(float off) {
        offset = Math.max(0, Math.min(ticks() * scaleGap, off));
        float v = value(offset);
        if (v != currentScale) {
            currentScale = v;
            if (listener != null) listener.onScrollResult(format(v));
        }
        invalidate();
    }

    private void settle() {
        float target = Math.round(offset / scaleGap) * scaleGap;
        if (target != offset) scroller.startScroll(Math.round(offset), 0, Math.round(target - offset), 0, 150);
        else if (listener != null) listener.onEndResult(format(currentScale));
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = e.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(offset + lastX - e.getX());
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int vx = (int) tracker.getXVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(vx) > 300 * dp) {
                    scroller.fling(Math.round(offset), 0, -vx, 0, 0, ticks() * scaleGap, 0, 0);
                    postInvalidateOnAnimation();
                } else settle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        float cx = getWidth() / 2f, base = getHeight() * 0.75f, tick = 10 * dp;
        int first = (int) Math.max(0, (offset - cx) / scaleGap), last = (int) Math.min(ticks(), (offset + cx) / scaleGap + 1);
        for (int i = first; i <= last; i++) {
            float x = cx + i * scaleGap - offset;
            boolean major = i % Math.max(1, scaleCount) == 0;
            c.drawLine(x, base, x, base - (major ? tick * 2 : tick), line);
            if (major) c.drawText(format(minScale + i * step()), x, base + text.getTextSize() * 1.5f, text);
        }
        c.drawLine(0, base, getWidth(), base, line);
        line.setColor(accent);
        line.setStrokeWidth(3 * dp);
        c.drawLine(cx, base, cx, base - tick * 3, line);
        line.setColor(Color.LTGRAY);
        line.setStrokeWidth(dp);
        text.setColor(accent);
        text.setTextSize(24 * dp);
        c.drawText(format(currentScale) + unit, cx, base - tick * 3 - 8 * dp, text);
        text.setColor(Color.GRAY);
        text.setTextSize(12 * dp);
    }
}
