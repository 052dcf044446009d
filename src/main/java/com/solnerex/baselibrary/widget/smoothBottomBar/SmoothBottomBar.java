/*
 * A bar inflates the menu named by its attribute into titles and icons once at construction, and
 * splits its width equally among them. A pill in the theme's primary colour, or a fallback colour,
 * is drawn behind the active tab. `indicatorX` is animated toward a tapped tab, and the listener
 * is told at the moment of the tap. `onDraw` centres each tab's icon and title together as one
 * group.
 */
package com.solnerex.baselibrary.widget.smoothBottomBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.solnerex.baselibrary.R;

import static com.solnerex.baselibrary.widget.smoothBottomBar.ext.ContextExtKt.d2p;

/*
 * Stand-in for ibrahimsn98 SmoothBottomBar: equal-width tabs from the menu given by app:menu (title, icon if
 * any); a rounded indicator slides behind the active tab, and a tap reports the new index.
 */
public class SmoothBottomBar extends View {
    public interface OnItemSelectedListener {
        void onItemSelect(int index);
    }

    /**
     * Titles and icons are parallel arrays fixed at construction; either may hold null entries.
     */
    private final CharSequence[] titles;
    private final Drawable[] icons;
    private int active;
    private float indicatorX;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int accent;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        // The popup menu serves only to obtain an empty `Menu` to inflate into; it is never shown.
        Menu menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) new android.view.MenuInflater(context).inflate(menuRes, menu);
        titles = new CharSequence[menu.size()];
        icons = new Drawable[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            titles[i] = menu.getItem(i).getTitle();
            icons[i] = menu.getItem(i).getIcon();
        }
        TypedValue tv = new TypedValue();
        // Falls back to a fixed colour when the theme does not define `colorPrimary`.
        accent = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true) ? tv.data : Color.parseColor("#08A9FF");
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(d2p(context, 12f));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemWidth() {
        // With no tabs the full width is used, which avoids dividing by zero.
        return titles.length == 0 ? getWidth() : (float) getWidth() / titles.length;
    }

    @Override
    protected void onMeasure(int w, int h) {
        // Always takes the full width offered; height prefers 56 dp.
        setMeasuredDimension(MeasureSpec.getSize(w), resolveSize(Math.round(d2p(getContext(), 56f)), h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // `indicatorX` is stored in pixels, so it is recomputed from `active` after a resize.
        indicatorX = active * itemWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && titles.length > 0) {
            // Tap x maps to a tab, e.g. 1080 px wide with 3 tabs and x = 700 gives tab 1; the
            // clamp covers x at or past the edges.
            int index = Math.max(0, Math.min(titles.length - 1, (int) (e.getX() / itemWidth())));
            if (index != active) {
                active = index;
                // Animates from wherever the pill currently is, so a tap during a slide continues
                // smoothly; the listener fires right away, not when the slide ends.
                ValueAnimator a = ValueAnimator.ofFloat(indicatorX, index * itemWidth()).setDuration(200);
                a.addUpdateListener(v -> {
                    indicatorX = (float) v.getAnimatedValue();
                    invalidate();
                });
                a.start();
                if (listener != null) listener.onItemSelect(index);
            }
            // Runs click handling and accessibility on every tap, including a tap on the already
            // active tab.
            performClick();
        }
        // Claims every event, including `ACTION_DOWN`, so the `ACTION_UP` reaches this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        float w = itemWidth(), pad = d2p(getContext(), 8f), icon = d2p(getContext(), 20f), h = getHeight();
        paint.setColor(accent);
        // The pill is inset by 8 dp on all sides within one tab width, starting at `indicatorX`.
        rect.set(indicatorX + pad, pad, indicatorX + w - pad, h - pad);
        c.drawRoundRect(rect, h / 2, h / 2, paint);
        for (int i = 0; i < titles.length; i++) {
            int color = i == active ? Color.WHITE : Color.GRAY;
            float cx = i * w + w / 2, textW = titles[i] == null ? 0 : paint.measureText(titles[i].toString());
            if (icons[i] != null) {
                // Icon, gap and title are centred as one group, e.g. cx 180 with icon 20, pad 8,
                // title 40 gives left 146 and title centre 194.
                float left = cx - (icon + pad + textW) / 2;
                icons[i].setBounds((int) left, (int) ((h - icon) / 2), (int) (left + icon), (int) ((h + icon) / 2));
                icons[i].setTint(color);
                icons[i].draw(c);
                cx = left + icon + pad + textW / 2;
            }
            paint.setColor(color);
            if (titles[i] != null) c.drawText(titles[i].toString(), cx, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
