// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { super(dataSets); }

    /** Bar width in x-axis units. */
    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
