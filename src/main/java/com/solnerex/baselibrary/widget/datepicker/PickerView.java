/*
 * A string wheel keeps a fractional index `pos` for the row drawn at the centre, and draws rows
 * around it. Dragging changes `pos` by one unit per row height. On release a 250 ms animator moves
 * `pos` to a whole index projected from the fling speed; when it ends, the listener receives the
 * string at that index. `onDraw` shrinks and fades rows by their distance from `pos`, and wraps
 * indices when looping is active. `setSelected` and a new touch cancel a running settle, so its
 * end gives no selection.
 */
package com.solnerex.baselibrary.widget.datepicker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the CustomDatePicker sample's PickerView: a vertical text wheel; the middle row is the selection.
public class PickerView extends View {
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    /**
     * Rows shown at once; the view height is divided into this many rows.
     */
    private static final int VISIBLE = 5;
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float pos, lastY;
    private boolean canScroll = true, loop;
    private OnSelectListener listener;
    private VelocityTracker tracker;
    private ValueAnimator settle;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        data.clear();
        data.addAll(list);
        pos = 0;
        // Layout is requested because the measured width depends on the widest string.
        requestLayout();
        invalidate();
    }

    public void setSelected(int index) {
        if (settle != null) settle.cancel();
        // Out-of-range indices are clamped, so an empty list leaves `pos` at 0; the listener is
        // not called.
        pos = Math.max(0, Math.min(index, data.size() - 1));
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener l) {
        listener = l;
    }

    public void setCanScroll(boolean can) {
        canScroll = can;
    }

    public void setCanScrollLoop(boolean can) {
        loop = can;
        invalidate();
    }

    /**
     * Wrapping applies only with more items than visible rows: with 4 items and loop on, `pos`
     * stays clamped, since wrapping would show an item twice on screen.
     */
    private boolean looping() {
        return loop && data.size() > VISIBLE;
    }

    /**
     * Pulses alpha down to 0.3 and vertical scale up to 1.2 and back within 200 ms.
     */
    void startAnim() {
        ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 1f, 0.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)).setDuration(200).start();
    }

    /**
     * Before layout the height is 0, so the 40 dp row that `onMeasure` asks for is used instead.
     */
    private float itemHeight() {
        return getHeight() > 0 ? (float) getHeight() / VISIBLE : 40 * dp;
    }

    @Override
    protected void onMeasure(int w, int h) {
        // Text size is set here only to measure the strings; `onDraw` sets a size per row.
        paint.setTextSize(18 * dp);
        float max = 0;
        for (String s : data) max = Math.max(max, paint.measureText(s));
        // Width is the widest string plus 24 dp; height prefers five rows of 40 dp.
        setMeasuredDimension(resolveSize(Math.round(max + 24 * dp), w), resolveSize(Math.round(VISIBLE * 40 * dp), h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false consumes no events when scrolling is off or there is nothing to choose
        // between.
        if (!canScroll || data.size() < 2) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = e.getY();
                // Keeps a scrolling parent from taking the gesture away mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises `pos`, e.g. 40 px up with 40 px rows advances one
                // item.
                pos += (lastY - e.getY()) / itemHeight();
                if (!looping()) pos = Math.max(0, Math.min(data.size() - 1, pos));
                lastY = e.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                // Velocity is in px/s and projects 0.15 s of travel; e.g. `pos` 3.4, velocity
                // −800, row 40 px gives 3.4 + 3 = 6.4, rounded to 6.
                float target = Math.round(pos - tracker.getYVelocity() * 0.15f / itemHeight());
                // The tracker is released on every up or cancel, and a new one is obtained on the
                // next gesture.
                tracker.recycle();
                tracker = null;
                if (!looping()) target = Math.max(0, Math.min(data.size() - 1, target));
                // Even when `target` equals `pos`, the animator still ends and reports a
                // selection.
                settle = ValueAnimator.ofFloat(pos, target).setDuration(250);
                settle.addUpdateListener(a -> {
                    pos = (float) a.getAnimatedValue();
                    invalidate();
                });
                final float end = target;
                settle.addListener(new android.animation.AnimatorListenerAdapter() {
                    boolean cancelled;

                    @Override
                    public void onAnimationCancel(android.animation.Animator a) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator a) {
                        // A settle cancelled by a new touch or `setSelected` must not report a
                        // selection.
                        if (cancelled) return;
                        // Wrapped positions are brought back into range, e.g. 12 items and `end`
                        // −1 gives 11, so `pos` stays bounded while looping.
                        pos = Math.floorMod((int) end, data.size());
                        if (listener != null) listener.onSelect(PickerView.this, data.get((int) pos));
                    }
                });
                settle.start();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        int n = data.size();
        if (n == 0) return;
        float ih = itemHeight(), cy = getHeight() / 2f;
        int base = (int) Math.floor(pos);
        // One extra row beyond each half of the visible rows is drawn, so rows partly scrolled
        // into view appear.
        for (int k = base - VISIBLE / 2 - 1; k <= base + VISIBLE / 2 + 1; k++) {
            if (!looping() && (k < 0 || k >= n)) continue;
            float d = Math.abs(k - pos);
            // Rows more than 2.5 + 0.5 = 3 rows from `pos` are skipped.
            if (d > VISIBLE / 2f + 0.5f) continue;
            // `f` runs from 1 at the centre to 0 at the cutoff; e.g. d = 1 gives f ≈ 0.67, text 16
            // dp, alpha 196.
            float f = 1 - d / (VISIBLE / 2f + 0.5f);
            paint.setTextSize((12 + 6 * f) * dp);
            // Only the row within half a row of `pos` gets the first colour.
            paint.setColor(d < 0.5f ? Color.parseColor("#333333") : Color.GRAY);
            paint.setAlpha((int) (80 + 175 * f));
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // instead of placing the baseline there.
            float y = cy + (k - pos) * ih - (paint.descent() + paint.ascent()) / 2;
            // `floorMod` maps the negative or overflowing k of looping mode back into the list.
            c.drawText(data.get(Math.floorMod(k, n)), getWidth() / 2f, y, paint);
        }
    }
}
