// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency mAxisDependency;
    public boolean mDrawTopYLabelEntry = true;

    /**
     * Spacing is fixed at 10% here; MPAndroidChart allows setSpaceTop/setSpaceBottom.
     */
    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; mSpacePercent = 0.1f; }

    public void setDrawTopYLabelEntry(boolean enabled) { mDrawTopYLabelEntry = enabled; }
}
