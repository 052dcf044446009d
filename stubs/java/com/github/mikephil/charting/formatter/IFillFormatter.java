// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    /** The y value down (or up) to which the area under the line is filled. */
    float getFillLinePosition(LineDataSet dataSet, LineChart dataProvider);
}
