// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    public final List<T> mDataSets = new ArrayList<>();
    /** Range over all entries; all zero while there are none. */
    public float mXMin, mXMax, mYMin, mYMax;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
        calcMinMax();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
        calcMinMax();
    }

    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set == null) return;
        ((DataSet<Entry>) set).addEntry(e);
        calcMinMax();
    }

    public void notifyDataChanged() { calcMinMax(); }

    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T s : mDataSets) {
            s.calcMinMax();
            if (s.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, s.mXMin);
            mXMax = Math.max(mXMax, s.mXMax);
            mYMin = Math.min(mYMin, s.mYMin);
            mYMax = Math.max(mYMax, s.mYMax);
        }
        // This happens only when no set has entries; MPAndroidChart leaves the bounds at
        // ±Float.MAX_VALUE instead.
        if (mXMin > mXMax) mXMin = mXMax = mYMin = mYMax = 0f;
    }

    public void setValueTextColor(int color) { for (T s : mDataSets) s.setValueTextColor(color); }
    public void setValueTextSize(float dp) { for (T s : mDataSets) s.setValueTextSize(dp); }
}
