// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {}
    public IndexAxisValueFormatter(Collection<String> values) { mValues = values.toArray(new String[0]); }

    public String[] getValues() { return mValues; }
    public void setValues(String[] values) { mValues = values == null ? new String[0] : values; }

    @Override
    public String getFormattedValue(float value) {
        // Here 1.6 yields label 2; MPAndroidChart yields an empty string when rounding and
        // truncation differ.
        int i = Math.round(value);
        return i < 0 || i >= mValues.length || mValues[i] == null ? "" : mValues[i];
    }
}
