/*
 * An image button keeps a checked flag and shows it in two ways. It adds `state_checked` to the
 * drawable state for a selector src, or, when there is no src, draws a heart outline that becomes
 * filled once checked. `setChecked` with animation runs a 500 ms overshoot animator. The animator
 * scales the view from 0.6 up to full size and advances `shine`, and `onDraw` uses `shine` to push
 * eight fading dots outward until it reaches 1.
 */
package com.solnerex.baselibrary.widget.shinebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/*
 * Stand-in for ChadCSong ShineButton: a like button whose checked state is set by the app. It reports
 * state_checked to its src (a selector); without a src it draws a heart, filled when checked. Checking with
 * anim pops the icon and bursts dots around it.
 */
public class ShineButton extends AppCompatImageView {
    /**
     * State set merged into the drawable state while checked.
     */
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;
    /**
     * Starts at 1 so no dots are drawn until an animation runs.
     */
    private float shine = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        // Makes a selector src re-evaluate its state so its image switches.
        refreshDrawableState();
        invalidate();
        // Only checking animates; unchecking changes the state without motion.
        if (anim && checked) {
            ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
            a.setInterpolator(new OvershootInterpolator());
            a.addUpdateListener(v -> {
                // `shine` ends at 1, which stops the dots from being drawn.
                shine = v.getAnimatedFraction();
                // The overshoot can push the value past 1 for a moment, so the icon briefly grows
                // beyond full size before settling at 1.
                float s = 0.6f + 0.4f * (float) v.getAnimatedValue();
                setScaleX(s);
                setScaleY(s);
                invalidate();
            });
            a.start();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so `mergeDrawableStates` has room for `state_checked`.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }

    @Override
    protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        // Only without a src does the view fall back to a 24 dp square; with a drawable, the image
        // view's own measurement stands.
        if (getDrawable() == null) {
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(resolveSize(size, w), resolveSize(size, h));
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // `r` is half the shorter side; the heart, stroke and dots all scale from it.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        int red = Color.parseColor("#FF4D4F");
        if (getDrawable() == null) {
            // The heart is built from two mirrored cubic curves that run from a notch near the top
            // to a shared tip below.
            float cx = w / 2, s = r * 0.7f, top = h / 2 - s * 0.6f;
            heart.reset();
            heart.moveTo(cx, top + s * 0.35f);
            heart.cubicTo(cx - s * 0.2f, top - s * 0.2f, cx - s * 1.2f, top, cx, top + s * 1.4f);
            heart.moveTo(cx, top + s * 0.35f);
            heart.cubicTo(cx + s * 0.2f, top - s * 0.2f, cx + s * 1.2f, top, cx, top + s * 1.4f);
            paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.12f);
            paint.setColor(checked ? red : Color.GRAY);
            c.drawPath(heart, paint);
        }
        if (checked && shine < 1f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(red);
            // Dots fade as the burst grows, e.g. shine 0.5 gives alpha 127.
            paint.setAlpha((int) (255 * (1 - shine)));
            for (int i = 0; i < 8; i++) {
                double a = Math.PI * i / 4;
                // The eight dots sit 45° apart and move from 0.5r out to 0.95r as `shine` nears 1.
                float d = r * (0.5f + 0.45f * shine);
                c.drawCircle(w / 2 + (float) Math.cos(a) * d, h / 2 + (float) Math.sin(a) * d, r * 0.08f, paint);
            }
            paint.setAlpha(255);
        }
    }
}
