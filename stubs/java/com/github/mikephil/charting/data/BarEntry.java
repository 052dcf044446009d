// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
    /** A stacked entry; its value is the sum of the stack. */
    public BarEntry(float x, float[] vals) { super(x, sum(vals)); }

    /**
     * Only the sum is kept, unlike MPAndroidChart's BarEntry, which also stores the stack values.
     */
    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }
}
