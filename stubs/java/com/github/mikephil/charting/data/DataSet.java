// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {};

    public final List<T> mEntries;
    public float mXMin, mXMax, mYMin, mYMax;
    public boolean mDrawValues = true;
    private int mColor = Color.rgb(140, 234, 255), mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;
    private ValueFormatter mValueFormatter;

    /** The label is only shown by a legend, which this chart does not draw. */
    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    public int getEntryCount() { return mEntries.size(); }

    public void addEntry(T e) {
        mEntries.add(e);
        grow(e);
    }

    public void removeFirst() {
        if (!mEntries.isEmpty()) mEntries.remove(0);
        calcMinMax();
    }

    public void clear() {
        mEntries.clear();
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) grow(e);
    }

    private void grow(T e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    /** The entry whose x is closest to xValue; among equal x, the one whose y is closest to closestToY. */
    public T getEntryForXValue(float xValue, float closestToY) {
        // Every entry is scanned, so this stub does not need entries sorted by x, whereas
        // MPAndroidChart finds the entry by binary search and expects the entries sorted.
        T best = null;
        for (T e : mEntries) {
            if (best == null) { best = e; continue; }
            float dx = Math.abs(e.getX() - xValue), bx = Math.abs(best.getX() - xValue);
            if (dx < bx || dx == bx && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY)) best = e;
        }
        return best;
    }

    public int getColor() { return mColor; }
    public void setColor(int color) { mColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float dp) { mValueTextSize = dp; }
    public ValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    /** Entries carry no icons here, so there is nothing to draw. */
    public void setDrawIcons(boolean enabled) {}
}
