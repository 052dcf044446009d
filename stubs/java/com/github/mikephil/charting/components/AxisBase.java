// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /**
     * Whole values print without decimals and other values with one decimal in the default locale,
     * so 2.25 gives 2.3; MPAndroidChart's default axis formatter instead picks the number of
     * decimals from the label spacing.
     */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
        }
    };

    public float mAxisMinimum, mAxisMaximum;
    public boolean mCustomAxisMin, mCustomAxisMax, mForceLabels, mGranularityEnabled;
    public boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    public DashPathEffect mGridDashPathEffect;
    public final List<LimitLine> mLimitLines = new ArrayList<>();
    /** Label values computed by computeEntries for the range on screen. */
    public float[] mEntries = new float[0];
    protected float mSpacePercent;
    private int mLabelCount = 6, mGridColor = Color.GRAY;
    private float mGranularity = 1f;
    private ValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { setLabelCount(count, false); }
    public void setLabelCount(int count, boolean force) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = force; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public ValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setGridDashedLine(DashPathEffect effect) { mGridDashPathEffect = effect; }
    public void addLimitLine(LimitLine l) { mLimitLines.add(l); }
    public void removeAllLimitLines() { mLimitLines.clear(); }

    /** Sets the axis range from the data range unless a custom minimum/maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float space = (dataMax - dataMin) * mSpacePercent;
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - space;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + space;
        // In this stub, equal data bounds such as 5 and 5 give the range 4 to 5, whereas
        // MPAndroidChart widens a zero range by 1 on each side.
        if (max <= min) {
            if (!mCustomAxisMin) min = max - 1f;
            else if (!mCustomAxisMax) max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Fills mEntries with label values inside [lo, hi]. */
    public void computeEntries(float lo, float hi) {
        float range = hi - lo;
        if (!(range > 0) || Float.isInfinite(range)) { mEntries = new float[0]; return; }
        if (mForceLabels) {
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = lo + i * range / (mLabelCount - 1);
            return;
        }
        double step = range / mLabelCount;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double mag = Math.pow(10, Math.floor(Math.log10(step))), f = step / mag;
        step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag;
        long first = (long) Math.ceil(lo / step - 1e-6), last = (long) Math.floor(hi / step + 1e-6);
        mEntries = new float[(int) Math.max(0, last - first + 1)];
        for (int i = 0; i < mEntries.length; i++) mEntries[i] = (float) ((first + i) * step);
    }
}
