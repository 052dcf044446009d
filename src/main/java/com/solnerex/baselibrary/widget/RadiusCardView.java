package com.solnerex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.solnerex.baselibrary.R;

// CardView whose four corners take their own radius (rcv_* attributes); content and background are clipped to it.
public class RadiusCardView extends CardView {
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        float tl = a.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius, 0);
        float tr = a.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius, 0);
        float br = a.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius, 0);
        float bl = a.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius, 0);
        a.recycle();
        float[] r = {tl, tl, tr, tr, br, br, bl, bl};
        System.arraycopy(r, 0, radii, 0, 8);
        setRadius(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
