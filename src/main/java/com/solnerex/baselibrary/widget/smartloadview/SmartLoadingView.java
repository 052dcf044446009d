/*
 * A text view switches to a loading mode in which it draws a rotating arc in its text colour
 * instead of the text. The `onDraw` loop keeps itself going by asking for another frame until
 * `backToStart` clears the flag. `performClick` refuses clicks while loading or when smart
 * clicking is disabled.
 */
package com.solnerex.baselibrary.widget.smartloadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/*
 * Stand-in for lihangleo2 SmartLoadingView: a text button; start() swaps the text for a spinning arc until
 * backToStart(). Clicks are ignored while loading or after setSmartClickable(false).
 */
public class SmartLoadingView extends AppCompatTextView {
    private boolean loading, smartClickable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SmartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setSmartClickable(boolean clickable) {
        smartClickable = clickable;
    }

    public void start() {
        loading = true;
        invalidate();
    }

    public void backToStart() {
        loading = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Short-circuits, so no click listener runs while loading or disabled.
        return smartClickable && !loading && super.performClick();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (!loading) {
            super.onDraw(c);
            return;
        }
        // Arc radius is a quarter of the shorter side, so its diameter is half of it, with a
        // stroke of r/4.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(r / 4);
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // Start angle advances 0.36° per ms, one full turn each second; the arc covers 270°.
        c.drawArc(oval, (SystemClock.uptimeMillis() % 1000) * 0.36f, 270, false, paint);
        // Requests the next frame only while loading; once `loading` is false, the early return
        // ends the loop.
        postInvalidateOnAnimation();
    }
}
