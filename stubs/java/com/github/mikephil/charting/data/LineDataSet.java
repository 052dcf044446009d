// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * MPAndroidChart's LineDataSet.Mode also has STEPPED, which this stub lacks.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public int mCircleColor = Color.rgb(140, 234, 255);
    public boolean mDrawCircles = true, mDrawCircleHole = true, mDrawFilled;
    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 1f, mCircleRadius = 4f, mCircleHoleRadius = 2f;
    private int mCircleHoleColor = Color.WHITE, mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;
    /**
     * This is null by default here, so LineChart fills down to the bottom of the visible y range,
     * while MPAndroidChart sets a DefaultFillFormatter.
     */
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setCircleColor(int color) { mCircleColor = color; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    /** No highlighting on touch here, so there are no indicator lines. */
    public void setDrawHighlightIndicators(boolean enabled) {}
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float dp) { mLineWidth = dp; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setCircleRadius(float dp) { mCircleRadius = dp; }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setCircleHoleRadius(float dp) { mCircleHoleRadius = dp; }
    public int getCircleHoleColor() { return mCircleHoleColor; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; mFillDrawable = null; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable d) { mFillDrawable = d; }
    public IFillFormatter getFillFormatter() { return mFillFormatter; }
    public void setFillFormatter(IFillFormatter f) { mFillFormatter = f; }
}
